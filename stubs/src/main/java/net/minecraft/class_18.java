// Stand-in for Minecraft 1.16.1's PersistentState.
package net.minecraft;

public abstract class class_18 {
    public class_18(String key) {
    }

    public abstract void method_77(class_2487 tag);

    public abstract class_2487 method_75(class_2487 tag);

    /**
     * Empty in this stub, while Minecraft sets the dirty flag so the state gets saved.
     */
    public void method_80() {
    }
}
