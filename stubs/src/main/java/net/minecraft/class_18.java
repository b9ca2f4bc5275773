// Stand-in for Minecraft 1.16.1's PersistentState (intermediary class_18).
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public class_18(String key) {
    }

    public abstract void method_77(class_2487 tag);

    public abstract class_2487 method_75(class_2487 tag);

    public void method_80() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
