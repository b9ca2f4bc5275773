/*
 * Menu entry that teleports players to the place where the local match recorded reaching one
 * split. The split position map is read from the online match at the moment the entry is selected,
 * so the latest recorded position is used. The enabled state and the teleport both depend on that
 * map holding the split. The icon comes from the split's u and v in the structure icon sheet.
 */
package com.pelbebex.client.gui.widget.spectator;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.gui.LiveMatchHud;
import com.pelbebex.client.info.match.MatchSplit;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1132;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3545;
import net.minecraft.class_4587;
import net.minecraft.class_531;
import net.minecraft.class_537;

public class SplitTeleportCommandMenu implements class_537 {

    /**
     * Fixed for each entry; it keys the lookup in the split position map and picks the label and
     * the icon.
     */
    private final MatchSplit split;

    public SplitTeleportCommandMenu(MatchSplit split) {
        this.split = split;
    }

    @Override
    public void method_2783(class_531 menu) {
        Map<MatchSplit, class_3545<WorldTypes, class_243>> splits = PelbeBexClient.getOnlineMatch()
                .map(match -> match.getLocalData().getSplitPosMap()).orElse(new HashMap<>());
        class_1132 server = class_310.method_1551().method_1576();
        class_3545<WorldTypes, class_243> splitState = splits.get(split);
        // Both checks are needed: with no integrated server there are no players to move, and an
        // unrecorded split has no position to use.
        if (server != null && splitState != null)
            // Run on the server thread; players land slightly above the recorded split position
            server.execute(() -> {
                for (class_3222 serverPlayer : server.method_3760().method_14571()) {
                    serverPlayer.method_14251(splitState.method_15442().toWorld(server), splitState.method_15441().method_10216(),
                            splitState.method_15441().method_10214() + 5, splitState.method_15441().method_10215(), serverPlayer.field_6031, serverPlayer.field_5965);
                }
            });
    }

    @Override
    public class_2561 method_16892() {
        // The label's argument is the string returned by getTeleportText.
        return new class_2588("projectelo.text.teleport_to", this.split.getTeleportText());
    }

    @Override
    public void method_2784(class_4587 matrixStack, float brightness, int alpha) {
        class_310.method_1551().method_1531().method_22813(LiveMatchHud.STRUCTURE_ICONS);
        // Example: ENTER_NETHER has u 16 and v 32, so its icon is the 16 by 16 region at (16, 32)
        // of the 64 by 64 sheet, drawn at 12 by 12.
        class_332.method_25293(matrixStack, 2, 2, 12, 12, split.getU(), split.getV(), 16, 16, 64, 64);
    }

    @Override
    public boolean method_16893() {
        // Enabled only when an online match exists and has recorded a position for this split.
        return PelbeBexClient.getOnlineMatch().map(match -> match.getLocalData().getSplitPosMap().containsKey(this.split)).orElse(false);
    }
}
