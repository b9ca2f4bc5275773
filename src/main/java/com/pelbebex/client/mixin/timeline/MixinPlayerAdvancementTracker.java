/*
 * Hooks the advancement tracker's grantCriterion at the point where it is about to call
 * AdvancementRewards.apply, and records the granted advancement for an online match and for a
 * running weekly race. The id string from method_688().method_12832() has every "/" turned into
 * ".", so it compares equal to dotted keys such as story.enter_the_nether. That key is used both
 * for the match split map and for the "p$timeline" socket event. The match branch and the race
 * branch are checked independently, so one grant can feed both.
 */
package com.pelbebex.client.mixin.timeline;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchSplit;
import com.pelbebex.client.info.race.RaceTimeline;
import com.pelbebex.client.info.race.WeeklyRace;
import com.pelbebex.client.socket.SocketInstance;
import com.redlimerl.speedrunigt.timer.InGameTimer;

import java.util.Objects;

import net.minecraft.class_161;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_3545;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class MixinPlayerAdvancementTracker {
    /**
     * Shadow of the target's field_13391; it supplies the position and dimension for splits and is
     * stored in each RaceTimeline.
     */
    @Shadow private class_3222 field_13391;

    /**
     * Runs only when grantCriterion reaches the AdvancementRewards.apply call; cir is never
     * cancelled, so the return value is untouched.
     */
    @Inject(method = "grantCriterion", at = @At(value = "INVOKE", target = "Lnet/minecraft/advancement/AdvancementRewards;apply(Lnet/minecraft/server/network/ServerPlayerEntity;)V"))
    public void onCompleteAdvancement(class_161 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
        // Advancements whose method_686() is null are skipped entirely; both branches below call
        // method_686().method_823(), so this guard keeps them from dereferencing null.
        if (advancement.method_686() == null) return;
        String advancementID = advancement.method_688().method_12832().replaceAll("/",".");

        // No match, a match that is not playing, or one that is not interactable all give false
        // through orElse, and the bare get() calls below depend on this check.
        if (PelbeBexClient.getOnlineMatch().map(match -> match.getStatus().isPlaying() && match.isGameplayInteractable()).orElse(false)) {
            // Dimension-change splits are recorded at the last overworld position
            class_2382 vec3i = Objects.equals(advancementID, "story.enter_the_nether") || Objects.equals(advancementID, "story.enter_the_end")
                    ? PelbeBexClient.getOnlineMatch().get().getLocalData().getLastOverworldPos()
                    : field_13391.method_24515();
            // Stores the world type from the dimension and the integer coordinates as a class_243
            // of x, y, z; a second grant for the same MatchSplit overwrites the earlier entry.
            PelbeBexClient.getOnlineMatch().get().getLocalData().getSplitPosMap().put(MatchSplit.fromString(advancementID), new class_3545<>(WorldTypes.fromDimension(field_13391.field_6002.method_8597()), new class_243(vec3i.method_10263(), vec3i.method_10264(), vec3i.method_10260())));

            // Sent through SocketInstance.emit, so it stays pending under the key "p$timeline"
            // until the server acknowledges it, and a newer timeline event replaces one still
            // pending.
            SocketInstance.getInstance().emit("p$timeline", advancementID, advancement.method_686().method_823(), vec3i.method_23854().trim());
        }

        // Race entries are added only when method_823() is true, stamped with the in-game time
        // from InGameTimer.
        if (PelbeBexClient.getCurrentRace().map(WeeklyRace::isRunning).orElse(false) && advancement.method_686().method_823()) {
            PelbeBexClient.getCurrentRace().get().getCurrentTimelines().add(new RaceTimeline(advancementID, InGameTimer.getInstance().getInGameTime(), field_13391));
        }
    }
}
