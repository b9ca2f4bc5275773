/*
 * After class_531's constructor finishes, adds at most one command group through method_2778. The
 * replay selection group is added when a replay processor is set, otherwise the split teleport
 * group when an online match exists, otherwise nothing.
 */
package com.pelbebex.client.mixin.spectator;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.gui.widget.replay.SelectReplayCommandGroup;
import com.pelbebex.client.gui.widget.spectator.RootSplitTeleportCommandGroup;

import net.minecraft.class_531;
import net.minecraft.class_535;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_531.class)
public abstract class MixinSpectatorMenu {

    @Shadow public abstract void method_2778(class_535 group);

    @Inject(method = "<init>", at = @At("TAIL"))
    public void onInit(CallbackInfo ci) {
        // The replay check comes first, so when both a processor and a match exist only the replay
        // group is added.
        if (PelbeBexClient.getReplayProcessor().isPresent()) method_2778(new SelectReplayCommandGroup());
        else if (PelbeBexClient.getOnlineMatch().isPresent()) method_2778(new RootSplitTeleportCommandGroup());
    }
}
