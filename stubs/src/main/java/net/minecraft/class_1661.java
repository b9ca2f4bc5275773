// Stand-in for Minecraft 1.16.1's PlayerInventory.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    /**
     * Growable here, unlike Minecraft's fixed-size inventory lists.
     */
    public final List<class_1799> field_7547 = Lists.newArrayList(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7548 = Lists.newArrayList(Collections.nCopies(4, class_1799.field_8037));
    public final List<class_1799> field_7544 = Lists.newArrayList(Collections.nCopies(1, class_1799.field_8037));
}
