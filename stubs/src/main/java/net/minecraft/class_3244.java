// Stand-in for Minecraft 1.16.1's ServerPlayNetworkHandler.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public class class_3244 {
    public final List<class_2596> sentPackets = Lists.newArrayList();

    /**
     * Records the packet in sentPackets instead of sending it.
     */
    public void method_14364(class_2596 packet) {
        sentPackets.add(packet);
    }
}
