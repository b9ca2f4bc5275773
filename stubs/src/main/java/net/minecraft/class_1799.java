// Stand-in for Minecraft 1.16.1's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private final int count;
    private class_2487 tag;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public class_2487 method_7948() {
        if (tag == null) tag = new class_2487();
        return tag;
    }

    /**
     * A value under the key that is not a compound throws here, while Minecraft replaces it with a
     * new compound.
     */
    public class_2487 method_7911(String key) {
        return (class_2487) method_7948().values.computeIfAbsent(key, k -> new class_2487());
    }
}
