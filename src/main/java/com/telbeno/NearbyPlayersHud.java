package com.telbeno;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class NearbyPlayersHud implements HudRenderCallback {

    // Radar range, display limit and panel layout
    private static final int RADAR_RADIUS = 200;
    private static final int MAX_PLAYERS = 8;
    private static final int PANEL_X = 6;
    private static final int PANEL_Y = 6;
    private static final int PANEL_WIDTH = 160;
    private static final int HEADER_HEIGHT = 20;
    private static final int ROW_HEIGHT = 18;
    private static final int PADDING = 6;

    // Global scale settings
    private static final float[] SCALES = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    /**
     * Must stay within 0..SCALES.length-1; cycleScale is the only place that changes it.
     */
    private int currentScaleIndex = 3; // Default: 1.0 (index 3 in the SCALES array)

    // Colors (ARGB format)
    private static final int COLOR_BG = 0xCC1A1A1A;
    private static final int COLOR_HEADER_BG = 0xDD222222;
    private static final int COLOR_HEADER_TEXT = 0xFFFFFFFF;
    private static final int COLOR_PLAYER_NAME = 0xFFFFFFFF;
    private static final int COLOR_DISTANCE = 0xFFAAAAAA;
    private static final int COLOR_DIVIDER = 0xFF333333;
    private static final int COLOR_ARROW = 0xFFFFAA00;

    /**
     * Cycles to the next scale value in the SCALES array.
     * When reaching the end of the array, wraps back to the beginning.
     */
    public void cycleScale() {
        // Wraps after the last entry: index 7 (2.0) goes to 0 (0.25).
        currentScaleIndex = (currentScaleIndex + 1) % SCALES.length;
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // Safety checks
        if (client.field_1724 == null || client.field_1687 == null) return;
        // Any of these conditions skips the whole panel for this frame.
        if (client.field_1690.field_1842) return;
        if (client.field_1755 != null) return;

        // Get the current scale factor
        float scale = SCALES[currentScaleIndex];

        // Apply scaling transformation
        class_4587 matrices = context.method_51448();
        // The push is paired with the pop after renderContent, so the scale applies only to this
        // panel.
        matrices.method_22903();
        // Scaling is about the origin, so the panel's position scales too: at 2.0, PANEL_X 6 lands
        // at 12.
        matrices.method_22905(scale, scale, 1.0f);

        // Render the content
        renderContent(context, client);

        // Restore the matrix stack
        matrices.method_22909();
    }

    private void renderContent(class_332 context, class_310 client) {
        class_1657 self = client.field_1724;
        class_243 selfPos = self.method_19538();
        float selfYaw = self.method_36454();

        // Collect nearby players
        List<PlayerInfo> nearbyPlayers = new ArrayList<>();
        for (class_1657 player : client.field_1687.method_18456()) {
            // Compared by reference; the local player never gets a row.
            if (player == self) continue;
            double dist = player.method_19538().method_1022(selfPos);
            // Straight-line distance in blocks, and a player exactly 200 away is included.
            if (dist <= RADAR_RADIUS) {
                nearbyPlayers.add(new PlayerInfo(player, dist, selfPos, selfYaw));
            }
        }

        // Sort by distance
        nearbyPlayers.sort(Comparator.comparingDouble(p -> p.distance));

        // Cap display count
        int totalNearby = nearbyPlayers.size();
        // The list is already sorted, so the nearest 8 are shown, while totalNearby still counts
        // everyone in range for the badge. The height below works out as 20 + 3*18 + 4 = 78 for
        // three rows, and 20 + 20 = 40 with no rows, which leaves room for the empty-state text.
        List<PlayerInfo> displayPlayers = nearbyPlayers.subList(0,
                Math.min(MAX_PLAYERS, nearbyPlayers.size()));

        // Calculate panel height
        int panelHeight = HEADER_HEIGHT + (displayPlayers.size() * ROW_HEIGHT)
                + (displayPlayers.isEmpty() ? HEADER_HEIGHT : 4);

        class_327 textRenderer = client.field_1772;

        // ── Background ──
        context.method_25294(PANEL_X, PANEL_Y, PANEL_X + PANEL_WIDTH, PANEL_Y + panelHeight, COLOR_BG);

        // ── Header ──
        context.method_25294(PANEL_X, PANEL_Y, PANEL_X + PANEL_WIDTH, PANEL_Y + HEADER_HEIGHT, COLOR_HEADER_BG);

        // Draw person icon in header
        drawPersonIcon(context, PANEL_X + PADDING, PANEL_Y + 4, 12);

        String title = "Better Near";
        context.method_51433(textRenderer, title, PANEL_X + PADDING + 16, PANEL_Y + 6, COLOR_HEADER_TEXT, false);

        // Player count badge
        if (totalNearby > 0) {
            // Right-aligned by measured width, so longer counts grow to the left.
            String countStr = "+" + totalNearby;
            int countWidth = textRenderer.method_1727(countStr);
            context.method_51433(textRenderer, countStr, PANEL_X + PANEL_WIDTH - countWidth - PADDING, PANEL_Y + 6, COLOR_ARROW, false);
        }

        // ── Divider ──
        context.method_25294(PANEL_X, PANEL_Y + HEADER_HEIGHT, PANEL_X + PANEL_WIDTH, PANEL_Y + HEADER_HEIGHT + 1, COLOR_DIVIDER);

        // ── Player rows ──
        for (int i = 0; i < displayPlayers.size(); i++) {
            PlayerInfo info = displayPlayers.get(i);
            // The +1 skips the divider line: row 2 starts at 6 + 20 + 1 + 36 = 63.
            int rowY = PANEL_Y + HEADER_HEIGHT + 1 + (i * ROW_HEIGHT);

            // Alternating row background
            if (i % 2 == 0) {
                // Only even rows get the translucent white tint, which gives the striping.
                context.method_25294(PANEL_X, rowY, PANEL_X + PANEL_WIDTH, rowY + ROW_HEIGHT, 0x22FFFFFF);
            }

            // Player head/icon
            drawPlayerIcon(context, PANEL_X + PADDING, rowY + 3, 12, info.player);

            // Player name
            String name = info.player.method_5477().getString();
            // Names wider than 80 px keep their first 8 characters plus "..", so they stay clear
            // of the distance column.
            if (textRenderer.method_1727(name) > 80) {
                name = name.substring(0, 8) + "..";
            }
            context.method_51433(textRenderer, name, PANEL_X + PADDING + 16, rowY + 5, COLOR_PLAYER_NAME, false);

            // Distance
            String distStr = (int) info.distance + "m";
            // The int cast truncates, so 12.9 shows as "12m". The column sits at a fixed 45 px
            // from the right edge, x = 121.
            context.method_51433(textRenderer, distStr, PANEL_X + PANEL_WIDTH - 45, rowY + 5, COLOR_DISTANCE, false);

            // Direction arrow (compass-like)
            String arrow = getDirectionArrow(info.relativeYaw);
            int arrowWidth = textRenderer.method_1727(arrow);
            // Right-aligned PADDING from the edge, so arrows of any width end at the same place.
            context.method_51433(textRenderer, arrow, PANEL_X + PANEL_WIDTH - arrowWidth - PADDING, rowY + 5, COLOR_ARROW, false);
        }

        // Empty state
        if (displayPlayers.isEmpty()) {
            context.method_51433(textRenderer, "No players nearby", PANEL_X + PADDING, PANEL_Y + HEADER_HEIGHT + 6, 0xFF888888, false);
        }
    }

    /**
     * Returns a direction arrow based on relative yaw.
     * 8 directions relative to where the player is facing.
     */
    private String getDirectionArrow(double relativeYaw) {
        // Relative yaw is 0 = directly ahead, 90 = to the right, etc.
        if (relativeYaw >= -22.5 && relativeYaw < 22.5) return "↑";        // Ahead
        if (relativeYaw >= 22.5 && relativeYaw < 67.5) return "↗";          // Ahead-right
        if (relativeYaw >= 67.5 && relativeYaw < 112.5) return "→";         // Right
        if (relativeYaw >= 112.5 && relativeYaw < 157.5) return "↘";        // Behind-right
        if (relativeYaw >= 157.5 || relativeYaw < -157.5) return "↓";      // Behind
        if (relativeYaw >= -157.5 && relativeYaw < -112.5) return "↙";     // Behind-left
        if (relativeYaw >= -112.5 && relativeYaw < -67.5) return "←";      // Left
        if (relativeYaw >= -67.5 && relativeYaw < -22.5) return "↖";       // Ahead-left
        // The ranges above cover every real number, so only NaN reaches this line.
        return "•";
    }

    /**
     * Draw a simple person figure icon.
     */
    private void drawPersonIcon(class_332 context, int x, int y, int size) {
        // Head
        context.method_25294(x + 4, y, x + 8, y + 4, 0xFFDDDDDD);
        // Body
        context.method_25294(x + 2, y + 5, x + 10, y + 11, 0xFFAAAAAA);
    }

    /**
     * Draw a player avatar icon colored by the player's name.
     */
    private void drawPlayerIcon(class_332 context, int x, int y, int size, class_1657 player) {
        // Use a consistent color based on the player's name hash
        int hash = player.method_5477().getString().hashCode();
        // The same name always gives the same color. The modulo keeps the RGB part at most
        // 0xFFFFFE, and the OR makes it fully opaque.
        int color = 0xFF000000 | (Math.abs(hash) % 0x00FFFFFF);

        context.method_25294(x, y, x + size, y + size, color);
        // Inner lighter area
        context.method_25294(x + 2, y + 2, x + size - 2, y + size - 2, 0x44FFFFFF);
    }

    /**
     * Holds info about a nearby player for rendering.
     */
    @Environment(EnvType.CLIENT)
    private static class PlayerInfo {
        final class_1657 player;
        final double distance;
        final double relativeYaw;

        PlayerInfo(class_1657 player, double distance, class_243 selfPos, float selfYaw) {
            this.player = player;
            // Reuses the distance the caller already measured.
            this.distance = distance;

            // Calculate angle to player relative to self
            class_243 playerPos = player.method_19538();
            // Worked example for the bearing below: dx=0, dz=10 gives 0; dx=-10, dz=0 gives
            // atan2(10, 0) = 90.
            double dx = playerPos.field_1352 - selfPos.field_1352;
            double dz = playerPos.field_1350 - selfPos.field_1350;

            // atan2 gives angle in standard math coords (0 = east, CCW)
            // Minecraft yaw: 0 = south, 90 = west, measured CW from south
            // Convert: angle from south (+z direction), clockwise
            double angleToPlayer = Math.toDegrees(Math.atan2(-dx, dz));

            // Normalize relative to player yaw
            // Minecraft yaw 0 = south(+z), 90 = west(-x)
            // So we need angle - yaw to get relative bearing
            double rel = angleToPlayer - selfYaw;

            // Normalize to -180..180
            while (rel > 180) rel -= 360;
            while (rel <= -180) rel += 360;

            // The loops bring any yaw into the range (-180, 180]. For example, a bearing of 170
            // with yaw -150 gives 320, which becomes -40 and shows as "↖".
            this.relativeYaw = rel;
        }
    }
}
