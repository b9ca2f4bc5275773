/*
 * Shows queued achievements one at a time in a single toast. addQueue can enqueue from any thread,
 * while the showing check is scheduled through execute on the class_310 instance; a new toast is
 * added only when none is showing.
 */
package com.pelbebex.client.gui;

import com.google.common.collect.Queues;
import com.pelbebex.client.info.player.achievement.PlayerAchievement;

import java.util.Queue;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import net.minecraft.class_4587;

public class AchievementHud implements class_368 {

    private static final Queue<PlayerAchievement> QUEUE = Queues.newConcurrentLinkedQueue();
    private static boolean showing;

    public static void addQueue(PlayerAchievement achievement) {
        QUEUE.add(achievement);
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            if (!showing) {
                showing = true;
                client.method_1566().method_1999(new AchievementHud());
            }
        });
    }

    private long shownTime = -1;

    /**
     * Each entry stays for 3000 of startTime. With A and B queued, A shows from 0, is polled at
     * 3000 so B shows, and at 6000 the empty queue clears showing and returns field_2209.
     */
    @Override
    public class_369 method_1986(class_4587 matrices, class_374 manager, long startTime) {
        if (shownTime < 0) shownTime = startTime;
        if (startTime - shownTime >= 3000L) {
            QUEUE.poll();
            shownTime = startTime;
        }
        PlayerAchievement achievement = QUEUE.peek();
        if (achievement == null) {
            showing = false;
            return class_369.field_2209;
        }
        class_332.method_25294(matrices, 0, 0, 160, 32, 0xAA000000);
        class_310.method_1551().field_1772.method_30883(matrices, achievement.getText(), 8, 12, 0xFFFF55);
        return class_369.field_2210;
    }
}
