package com.telbeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod as the stand-in game does, then reads what each frame draws.
 */
class NearbyPlayersHudTest {

    /** Starts the game anew, runs the commands and gives the lines of the last one. */
    private static List<String> run(String... commands) throws Exception {
        // Start clears the listeners and bindings and makes a new client with no world, so runs
        // share no state.
        Main.start();
        List<String> lines = List.of();
        for (String command : commands) lines = Main.command(command);
        return lines;
    }

    /** The texts drawn, in order. */
    private static List<String> texts(List<String> lines) {
        List<String> texts = new ArrayList<>();
        for (String line : lines) {
            // Splitting into at most five parts keeps a text with spaces, like "No players
            // nearby", whole.
            if (line.startsWith("text ")) texts.add(line.split(" ", 5)[4]);
        }
        return texts;
    }

    @Test
    void modStartsFromItsManifest() throws Exception {
        assertTrue(run("you 0 64 0 0", "frame").contains("text 28.0 12.0 FFFFFFFF Better Near"));
    }

    @Test
    void panelListsNearestFirstWithDistanceAndArrow() throws Exception {
        // Facing west (yaw 90): ahead is -x, right is -z, behind is +x, left is +z.
        List<String> texts = texts(run("you 0 64 0 90", "player Dan 0 64 40", "player Ann -12.9 64 0",
                "player Far -200.01 64 0", "player Cat 30 64 0", "player Eve -200 64 0", "player Bob 0 64 -20", "frame"));
        assertEquals(List.of("Better Near", "+5", "Ann", "12m", "↑", "Bob", "20m", "→", "Cat", "30m", "↓",
                "Dan", "40m", "←", "Eve", "200m", "↑"), texts);
    }

    @Test
    void panelRules() throws Exception {
        List<String> commands = new ArrayList<>(List.of("you 0 64 0 0", "player Abcdefghijklmn 0 64 1"));
        for (int i = 2; i <= 9; i++) commands.add("player P" + i + " 0 64 " + i);
        commands.add("frame");
        List<String> texts = texts(run(commands.toArray(new String[0])));
        // All nine players are counted, but only eight rows of name, distance and arrow are drawn.
        assertEquals("+9", texts.get(1));
        // The 14-letter name is cut to 8 letters plus "..".
        assertEquals("Abcdefgh..", texts.get(2));
        assertEquals(2 + 8 * 3, texts.size());
        assertTrue(texts.contains("P8") && !texts.contains("P9"));

        assertEquals(List.of("Better Near", "No players nearby"), texts(run("you 0 64 0 0", "player Far 0 64 300", "frame")));

        // Nothing is drawn with no local player, with the HUD hidden by F1, or with a screen open.
        assertEquals(List.of(), run("player Ann 0 64 5", "frame"));
        assertEquals(List.of(), run("you 0 64 0 0", "hud", "frame"));
        assertEquals(List.of(), run("you 0 64 0 0", "screen", "frame"));
    }

    @Test
    void scaleKeyCyclesTheScale() throws Exception {
        String title = "FFFFFFFF Better Near";
        run("you 0 64 0 0", "key");
        // One press changes the scale once: 28 12 times 1.25 gives 35 15, and later frames keep
        // it.
        assertTrue(Main.command("frame").contains("text 35.0 15.0 " + title));
        assertTrue(Main.command("frame").contains("text 35.0 15.0 " + title));

        assertTrue(run("you 0 64 0 0", "key", "key", "frame").contains("text 42.0 18.0 " + title));
        // Two presses give 1.5, and five give a quarter, 7 3.
        assertTrue(run("you 0 64 0 0", "key", "key", "key", "key", "key", "frame").contains("text 7.0 3.0 " + title));
    }
}
