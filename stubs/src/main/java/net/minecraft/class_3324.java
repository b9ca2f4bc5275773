// Stand-in for Minecraft 1.16.1's PlayerManager.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = Lists.newArrayList();
    private boolean cheatsAllowed;

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_14607(boolean cheatsAllowed) {
        this.cheatsAllowed = cheatsAllowed;
    }

    public boolean areCheatsAllowed() {
        return cheatsAllowed;
    }
}
