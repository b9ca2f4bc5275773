// Stand-in for Minecraft 1.16.1's SpectatorMenuCommand.
package net.minecraft;

public interface class_537 {
    void method_2783(class_531 menu);

    class_2561 method_16892();

    void method_2784(class_4587 matrices, float brightness, int alpha);

    boolean method_16893();
}
