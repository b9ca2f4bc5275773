/*
 * Injects at the end of each tick of class_310 and passes the non-null result of method_1576 to
 * the active replay processor's tick. Nothing happens when either the processor or that result is
 * absent.
 */
package com.pelbebex.client.mixin.client;

import com.pelbebex.client.PelbeBexClient;

import net.minecraft.class_1132;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MixinMinecraftClient {

    @Shadow public abstract class_1132 method_1576();

    @Inject(method = "tick", at = @At("TAIL"))
    public void onTick(CallbackInfo ci) {
        class_1132 server = method_1576();
        if (server != null) PelbeBexClient.getReplayProcessor().ifPresent(processor -> processor.tick(server));
    }
}
