// Stand-in for the game's matrix stack (class_4587): a stack of scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {1, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22905(float x, float y, float z) {
        float[] scale = stack.peek();
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }

    public void method_22909() {
        stack.pop();
    }

    /** The current scale, x y z. */
    public float[] scale() {
        return stack.peek();
    }

    /** True when every push has had its pop. */
    public boolean isEmpty() {
        return stack.size() == 1;
    }
}
