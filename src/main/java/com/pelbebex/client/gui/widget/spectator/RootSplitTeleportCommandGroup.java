/*
 * Assembles the root list of teleport entries for the spectator menu. It holds seven split entries
 * in a fixed order, from STARTED to ENTER_END, followed by one entry per death point in the local
 * match data. The list is built once in the constructor, and each split entry decides through its
 * own method_16893 whether it is enabled.
 */
package com.pelbebex.client.gui.widget.spectator;

import com.google.common.collect.Lists;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchSplit;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_3545;
import net.minecraft.class_535;
import net.minecraft.class_537;

public class RootSplitTeleportCommandGroup implements class_535 {

    private final List<class_537> elements = Lists.newArrayList();

    public RootSplitTeleportCommandGroup() {
        // The order here is the order shown: the reverse of the declaration order in MatchSplit,
        // leaving out RESET_WORLD.
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.STARTED));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.ENTER_NETHER));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.ENTER_BASTION));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.ENTER_FORTRESS));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.BLINDED));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.EYE_SPY));
        this.elements.add(new SplitTeleportCommandMenu(MatchSplit.ENTER_END));

        List<class_3545<WorldTypes, class_243>> deathPoints = PelbeBexClient.getOnlineMatch()
                .map(match -> match.getLocalData().getDeathPoints()).orElse(Lists.newArrayList());
        for (int i = 0; i < deathPoints.size(); i++) {
            class_3545<WorldTypes, class_243> deathPoint = deathPoints.get(i);
            // Labels count from 1, so with two death points the eighth and ninth entries read 1
            // and 2.
            this.elements.add(new DeathPointTeleportCommandMenu(deathPoint.method_15442(), deathPoint.method_15441(), i + 1));
        }
    }

    @Override
    public List<class_537> method_2780() {
        return this.elements;
    }

    @Override
    public class_2561 method_2781() {
        return new class_2588("spectatorMenu.root.prompt");
    }
}
