// Stand-in for Minecraft 1.16.1's IntegratedServer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
}
