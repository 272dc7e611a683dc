// Stand-in for the game's player (class_1657): a name, a position and a yaw.
package net.minecraft;

public class class_1657 {
    private final String name;
    private final class_243 pos;
    private final float yaw;

    public class_1657(String name, class_243 pos, float yaw) {
        this.name = name;
        this.pos = pos;
        this.yaw = yaw;
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_36454() {
        return yaw;
    }

    public class_2561 method_5477() {
        return () -> name;
    }
}
