// Stand-in for Minecraft 1.16.1's SpectatorMenuCommandGroup.
package net.minecraft;

import java.util.List;

public interface class_535 {
    List<class_537> method_2780();

    class_2561 method_2781();
}
