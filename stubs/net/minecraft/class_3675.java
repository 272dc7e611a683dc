// Stand-in for the game's input utilities (class_3675): class_307 is the kind of input a key binding uses.
package net.minecraft;

public class class_3675 {
    /**
     * One type here, where the game's enum has three.
     */
    public enum class_307 {
        field_1668
    }
}
