// Stand-in for Minecraft 1.16.1's ToastManager.
package net.minecraft;

import com.google.common.collect.Maps;
import com.google.common.collect.Queues;

import java.util.Map;
import java.util.Queue;

public class class_374 {
    private final Queue<class_368> queue = Queues.newArrayDeque();
    private final Map<class_368, Long> visible = Maps.newLinkedHashMap();

    public void method_1999(class_368 toast) {
        queue.add(toast);
    }

    public void render(class_4587 matrices) {
        long now = System.currentTimeMillis();
        while (visible.size() < 5 && !queue.isEmpty()) visible.put(queue.poll(), now);
        // Hidden toasts drop at once, with no slide-out as in Minecraft.
        visible.entrySet().removeIf(entry -> entry.getKey().method_1986(matrices, this, now - entry.getValue()) == class_368.class_369.field_2209);
    }
}
