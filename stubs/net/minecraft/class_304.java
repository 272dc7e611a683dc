// Stand-in for the game's key binding (class_304): counts the presses of its key not yet taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The registered bindings, which the stand-in game presses by key code. */
    public static final List<class_304> BINDINGS = new ArrayList<>();

    private final int code;
    private int presses;

    /**
     * Ignores name, type and category, unlike the game's binding.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public static void press(int code) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
