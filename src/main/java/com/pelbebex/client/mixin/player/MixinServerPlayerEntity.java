/*
 * Adds match behaviour to class_3222 for an online match. On creation it applies the ICARUS and
 * HALF_HEART flags. Each tick it runs the match's setup commands once, emits inventory changes
 * under a 100-tick cooldown, detects the blind travel back to the overworld and records the
 * STARTED split, the last overworld position and armor use. On death it logs a death point and a
 * timeline event. Dimension changes update the static lastPortalPos that the blind check needs.
 */
package com.pelbebex.client.mixin.player;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchSplit;
import com.pelbebex.client.info.match.online.InventoryParser;
import com.pelbebex.client.info.match.online.MatchFlag;
import com.pelbebex.client.info.match.online.MatchStatus;
import com.pelbebex.client.info.match.online.OnlineMatch;
import com.pelbebex.client.socket.SocketInstance;
import com.pelbebex.client.world.BlindState;
import com.pelbebex.client.world.CommandSetupState;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3442;
import net.minecraft.class_3468;
import net.minecraft.class_3545;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.include.com.google.common.collect.Lists;

@Mixin(class_3222.class)
public abstract class MixinServerPlayerEntity extends class_1657 {

	@Shadow @Final public class_3225 field_13974;
	@Shadow @Final private class_3442 field_13966;
	@Shadow @Final public MinecraftServer field_13995;
	@Shadow public abstract void method_5859(double destX, double destY, double destZ);
	@Shadow private class_5321<class_1937> field_23191;
	@Shadow @Nullable private class_2338 field_23192;
	@Shadow public abstract void method_9203(class_2561 message, UUID senderUuid);
	@Shadow protected abstract void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition);

	/**
	 * Static, so it is shared by every instance. It is only assigned in onChangeDimension and
	 * stays set afterwards.
	 */
	@Unique
	private static class_2338 lastPortalPos = null;

	public MixinServerPlayerEntity(class_1937 world, class_2338 pos, GameProfile profile) {
		super(world, pos, profile);
	}

	/**
	 * Only acts while the match status is playing. Each flag overwrites a fixed slot, replacing
	 * whatever stack was there.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	public void onInit(MinecraftServer server, class_3218 world, GameProfile profile, class_3225 interactionManager, CallbackInfo ci) {
		PelbeBexClient.getOnlineMatch().ifPresent(onlineMatch -> {
			if (!onlineMatch.getStatus().isPlaying()) return;
			if (onlineMatch.getOption().getFlag().isEnableFlag(MatchFlag.Type.ICARUS)) {
				class_1799 elytra = new class_1799(class_1802.field_8833);
				elytra.method_7948().method_10556("Unbreakable", true);
				this.field_7514.field_7548.set(2, elytra);

				class_1799 fireworks = new class_1799(class_1802.field_8639, 64);
				fireworks.method_7911("Fireworks").method_10569("Flight", 3);
				this.field_7514.field_7547.set(0, fireworks);
			}
			// requireNonNull throws if method_5996 finds no class_5134.field_23716 attribute.
			if (onlineMatch.getOption().getFlag().isEnableFlag(MatchFlag.Type.HALF_HEART)) {
				method_6033(1F);
				Objects.requireNonNull(this.method_5996(class_5134.field_23716)).method_6192(1D);
			}
		});
	}

	/**
	 * Runs at HEAD, so method_24515 is still the position in the world being left. lastPortalPos
	 * is set on every dimension change.
	 */
	@Inject(method = "changeDimension", at = @At("HEAD"))
	public void onChangeDimension(class_3218 destination, CallbackInfoReturnable<class_1297> cir) {
		if (this.method_5770().method_27983() == class_3218.field_25179) {
			PelbeBexClient.getOnlineMatch().ifPresent(match -> match.getLocalData().setLastOverworldPos(new class_2338(method_24515())));
		}
		lastPortalPos = method_24515();
	}

	/**
	 * Cooldown in ticks. After an emit it is set to 100, and no new comparison happens until it
	 * counts back to 0.
	 */
	@Unique
	private int inventoryUpdateTick = 0;
	@Unique
	private String lastInventoryParse = "";
	@Inject(method = "playerTick", at = @At("TAIL"))
	public void onPlayerTick(CallbackInfo ci) {
		// Runs the match's setup commands once, after the player has been in the world for 20 ticks
		CommandSetupState commandSetupState = this.field_13995.method_30002().method_17983().method_17924(CommandSetupState::new, "command_setup");
		// The flag lives in the "command_setup" state, so once it is set every later tick skips
		// this block. The command string is split on ';', so "a;b" runs two commands with the
		// player's command source.
		if (!commandSetupState.isCommandSetup() && PelbeBexClient.getOnlineMatch().map(onlineMatch -> onlineMatch.getStatus().isPlaying()).orElse(false) && this.field_13966.method_15024(class_3468.field_15419, class_3468.field_15417) >= 20 && PelbeBexClient.getOnlineMatch().get().getOption().getCommand() != null && !PelbeBexClient.LOCAL_PLAYER.isSpectator()) {
			this.field_13995.method_3760().method_14607(true);
			for (String command : Objects.requireNonNull(PelbeBexClient.getOnlineMatch().get().getOption().getCommand()).split(";")) {
				this.field_13995.method_3734().method_9249(this.method_5671(), command);
			}
			// Reverting method_14607 is queued with execute rather than run directly, so it
			// happens after the commands above.
			this.field_13995.execute(() -> this.field_13995.method_3760().method_14607(false));
			commandSetupState.setCommandSetup(true);
		}

		// Rebuilt every tick from the three inventory lists, and used by both the inventory emit
		// and the blind check.
		List<class_1799> totalInv = Lists.newArrayList();
		totalInv.addAll(this.field_7514.field_7547);
		totalInv.addAll(this.field_7514.field_7544);
		totalInv.addAll(this.field_7514.field_7548);
		if (inventoryUpdateTick > 0) inventoryUpdateTick--;
		// An emit needs a playing match, an active personal tracker and a finished cooldown. Only
		// a parse string different from the last one is sent.
		if (PelbeBexClient.getOnlineMatch().map(match -> match.getStatus().isPlaying()).orElse(false) && PelbeBexClient.getOnlineMatch().get().getReplay().getPersonalPlayerTracker().isActive() && inventoryUpdateTick == 0) {
			String invParse = InventoryParser.toString(totalInv);
			if (!Objects.equals(lastInventoryParse, invParse)) {
				lastInventoryParse = invParse;
				inventoryUpdateTick = 100;
				SocketInstance.getInstance().emit("p$inventory", lastInventoryParse);
			}
		}

		// Detects the first return to the overworld through a portal while carrying pearl and blaze items
		BlindState blindState = this.field_13995.method_30002().method_17983().method_17924(BlindState::new, "blind_state");
		// A non-null lastPortalPos means an earlier dimension change happened, so this only fires
		// after coming back into field_25179.
		if (!blindState.isBlinded() && this.field_6002.method_27983() == class_1937.field_25179 && lastPortalPos != null) {
			boolean blaze = false;
			boolean pearl = false;
			for (class_1799 itemStack : totalInv) {
				if (itemStack == null) continue;
				if (itemStack.method_7909() == class_1802.field_8634) pearl = true;
				if (itemStack.method_7909() == class_1802.field_8894) blaze = true;
				// field_8894 and field_8183 each count as the blaze item. field_8449 below counts
				// as both items and stops the scan.
				if (itemStack.method_7909() == class_1802.field_8183) blaze = true;
				if (itemStack.method_7909() == class_1802.field_8449) {
					blaze = true;
					pearl = true;
					break;
				}
			}
			if (blaze && pearl) {
				if (PelbeBexClient.getOnlineMatch().map(match -> match.getStatus() == MatchStatus.RUNNING && match.isGameplayInteractable()).orElse(false)) {
					PelbeBexClient.getOnlineMatch().get().getLocalData().getSplitPosMap().put(MatchSplit.BLINDED, new class_3545<>(WorldTypes.OVERWORLD, method_19538()));
					SocketInstance.getInstance().emit("p$timeline", "projectelo.timeline.blind_travel", true, lastPortalPos.method_23854().trim());
				}
				// Set even when the match is not running or interactable, so the BLINDED split and
				// timeline emit happen at most once for this state.
				blindState.setBlinded(true);
			}
		}


		// Records STARTED at the first tick where the match is running and interactable. The
		// containsKey check keeps it from being overwritten later.
		if (PelbeBexClient.getOnlineMatch().map(match -> match.getStatus() == MatchStatus.RUNNING && match.isGameplayInteractable()).orElse(false) && !PelbeBexClient.getOnlineMatch().get().getLocalData().getSplitPosMap().containsKey(MatchSplit.STARTED)) {
			PelbeBexClient.getOnlineMatch().get().getLocalData().getSplitPosMap().put(MatchSplit.STARTED, new class_3545<>(WorldTypes.OVERWORLD, method_19538()));
		}

		if (this.method_5770().method_27983() == class_3218.field_25179) {
			PelbeBexClient.getOnlineMatch().ifPresent(match -> match.getLocalData().setLastOverworldPos(new class_2338(method_24515())));
		}
		// Once hasEquipArmor is true this loop is skipped. Setting the flag again inside the loop
		// has no further effect.
		PelbeBexClient.getOnlineMatch().ifPresent(match -> {
			if (!match.getLocalData().hasEquipArmor()) {
				for (class_1799 itemStack : field_7514.field_7548) {
					if (itemStack != null && itemStack.method_7909() instanceof class_1738) {
						match.getLocalData().setHasEquipArmor();
					}
				}

			}
		});
	}

	@Inject(method = "onDeath", at = @At("RETURN"))
	public void injectOnDeath(class_1282 source, CallbackInfo ci) {
		boolean isDeathReset = false;
		// Counts as a spawnpoint death when a spawn position exists in the same dimension as the
		// player and method_19771 with 48.0 holds for the death position.
		if (field_23192 != null && field_23191.method_29177().equals(this.field_6002.method_27983().method_29177()) && field_23192.method_19771(method_24515(), 48.0)) {
			isDeathReset = true;
		}

		if (PelbeBexClient.getOnlineMatch().isPresent()) {
			OnlineMatch matchInfo = PelbeBexClient.getOnlineMatch().get();

			// Deaths outside a playing, interactable match are not recorded or emitted.
			if (!matchInfo.getStatus().isPlaying() || !matchInfo.isGameplayInteractable()) return;
			matchInfo.getLocalData().getDeathPoints().add(new class_3545<>(WorldTypes.fromDimension(field_6002.method_8597()), method_19538()));

			SocketInstance.getInstance().emit("p$timeline", "projectelo.timeline.death" + (isDeathReset ? "_spawnpoint" : ""), false, method_24515().method_23854().trim());
		}
	}

	@Override
	protected void method_5825() {
		// When method_14257 returns class_1934.field_9219, the parent method_5825 is skipped
		// entirely.
		if (this.field_13974.method_14257() == class_1934.field_9219)
			return;
		super.method_5825();
	}
}
