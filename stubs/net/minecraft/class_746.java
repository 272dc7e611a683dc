// Stand-in for the game's local player (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(String name, class_243 pos, float yaw) {
        super(name, pos, yaw);
    }
}
