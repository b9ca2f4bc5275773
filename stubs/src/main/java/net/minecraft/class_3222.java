// Stand-in for Minecraft 1.16.1's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974;
    private final class_3442 field_13966 = new class_3442();
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244();
    private class_5321<class_1937> field_23191 = class_1937.field_25179;
    private class_2338 field_23192;

    /**
     * Adds itself to the server's player list and to the world's players, while Minecraft's
     * constructor does neither.
     */
    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_3225 interactionManager) {
        super(world, new class_2338(0, 0, 0), profile);
        this.field_13995 = server;
        this.field_13974 = interactionManager;
        server.method_3760().method_14571().add(this);
        world.method_18456().add(this);
    }

    public void method_14226() {
        field_13966.method_15023(class_3468.field_15419, class_3468.field_15417, field_13966.method_15024(class_3468.field_15419, class_3468.field_15417) + 1);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        ((class_3218) field_6002).method_18456().remove(this);
        world.method_18456().add(this);
        field_6002 = world;
        method_5808(x, y, z, yaw, pitch);
    }

    public void method_5859(double x, double y, double z) {
        method_5808(x, y, z, field_6031, field_5965);
    }

    /**
     * Prints the text, while Minecraft sends it to the client.
     */
    public void method_9203(class_2561 message, UUID senderUuid) {
        System.out.println("[message] " + message.getString());
    }
}
