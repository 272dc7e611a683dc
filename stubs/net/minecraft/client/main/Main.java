// Stand-in for the game: does Fabric Loader's part (starting the mod from fabric.mod.json) and the game's part
// (the client, its world and players, the K key, F1, a screen, and each frame), driven by commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {

    /**
     * args is ignored here, unlike the game's main, which parses launch options.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            command(line).forEach(out::println);
        }
    }

    /**
     * Starts the game anew with the mod loaded: each main entrypoint in fabric.mod.json, then each client one.
     */
    public static void start() throws Exception {
        HudRenderCallback.EVENT.listeners.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        class_304.BINDINGS.clear();
        new class_310();
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /**
     * Runs one command and gives back what it prints: the lines drawn for a frame, else nothing.
     */
    public static List<String> command(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "you" -> {
                world(client).method_18456().remove(client.field_1724);
                client.field_1724 = new class_746("You", position(words, 1), Float.parseFloat(words[4]));
                client.field_1687.method_18456().add(client.field_1724);
            }
            case "player" -> world(client).method_18456().add(new class_1657(words[1], position(words, 2), 0));
            case "key" -> class_304.press(75);
            case "hud" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "screen" -> client.field_1755 = client.field_1755 == null ? new class_437() : null;
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                class_332 context = new class_332();
                HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779() {}));
                if (!context.method_51448().isEmpty()) throw new IllegalStateException("Pose stack not empty");
                return context.lines;
            }
            default -> {
                return List.of("unknown command: " + line);
            }
        }
        return List.of();
    }

    /** The world, made when a player first joins. */
    private static class_638 world(class_310 client) {
        if (client.field_1687 == null) client.field_1687 = new class_638();
        return client.field_1687;
    }

    private static class_243 position(String[] words, int at) {
        return new class_243(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
    }
}
