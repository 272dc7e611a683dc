// Stand-in for the game's text renderer (class_327): every character is 6 px wide.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
