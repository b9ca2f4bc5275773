// Stand-in for Minecraft 1.16.1's BlockBreakingProgressS2CPacket.
package net.minecraft;

public class class_2620 implements class_2596 {
    public final int entityId;
    public final class_2338 pos;
    public final int progress;

    public class_2620(int entityId, class_2338 pos, int progress) {
        this.entityId = entityId;
        this.pos = pos;
        this.progress = progress;
    }
}
