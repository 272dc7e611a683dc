/*
 * Client entry point that registers one radar HUD instance for HUD rendering and binds a key whose
 * presses, checked after every client tick, step that same instance to its next scale.
 */
package com.telbeno;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class TelbeNoClient implements ClientModInitializer {

    private static class_304 scaleKeyBinding;
    /**
     * Rendering and key handling share this single instance, so the chosen scale persists between
     * frames.
     */
    private final NearbyPlayersHud hud = new NearbyPlayersHud();

    @Override
    public void onInitializeClient() {
        // Register the HUD element
        HudRenderCallback.EVENT.register(hud);

        // Register the scale toggle keybinding (default: K key)
        scaleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.telbeno.change_scale",
                class_3675.class_307.field_1668,
                75,
                "category.telbeno.general"
        ));

        // Listen for key presses to cycle scale
        ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
            // Looping until no press remains lets several presses in one tick each advance the
            // scale once.
            while (scaleKeyBinding.method_1436()) {
                hud.cycleScale();
            }
        });
    }
}
