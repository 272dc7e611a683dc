// Stand-in for the game's draw context (class_332): records each fill and text as a line instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** "fill X1 Y1 X2 Y2 COLOR" or "text X Y COLOR TEXT", coordinates after the current scale. */
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %s %s %s %s %08X", x(x1), y(y1), x(x2), y(y2), color));
    }

    /**
     * Ignores shadow, unlike the game, which draws one when true.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text %s %s %08X %s", x(x), y(y), color, text));
        return x + textRenderer.method_1727(text);
    }

    private float x(int x) {
        return x * matrices.scale()[0];
    }

    private float y(int y) {
        return y * matrices.scale()[1];
    }
}
