/*
 * Lists the stages of a match, each tied to a timeline type string, icon coordinates in a 64 by 64
 * sheet and a flag for whether it is shown. Timeline entries are mapped back to a stage by
 * matching their type against these strings. getSplit folds one player's entries into the last
 * stage that player reached.
 */
package com.pelbebex.client.info.match;

import com.pelbebex.client.info.player.BasePlayer;

import java.util.Collection;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_1074;
import net.minecraft.class_2588;

import org.jetbrains.annotations.Nullable;

public enum MatchSplit {

    /**
     * FORFEIT_MATCH, LEAVE_MATCH and RESET_WORLD use -1 for u and v, and only the three
     * match-ending stages clear the display flag.
     */
    COMPLETE_MATCH("projectelo.timeline.complete", 48, 48, false),
    FORFEIT_MATCH("projectelo.timeline.forfeit", -1, -1, false),
    LEAVE_MATCH("projectelo.timeline.leave", -1, -1, false),
    ENTER_END("story.enter_the_end", 32, 48, true),
    EYE_SPY("story.follow_ender_eye", 16, 48, true),
    BLINDED("projectelo.timeline.blind_travel", 0, 48, true),
    ENTER_FORTRESS("nether.find_fortress", 48, 32, true),
    ENTER_BASTION("nether.find_bastion", 32, 32, true),
    ENTER_NETHER("story.enter_the_nether", 16, 32, true),
    RESET_WORLD("projectelo.timeline.reset", -1, -1, true),
    STARTED("empty", 0, 32, true);

    private final String type;
    private final int u;
    private final int v;
    private final boolean display;

    MatchSplit(String type, int u, int v, boolean display) {
        this.type = type;
        this.u = u;
        this.v = v;
        this.display = display;
    }

    @Nullable
    public static MatchSplit fromTimeline(MatchTimeline timeline) {
        // Linear search in declaration order that returns null for a type no stage uses;
        // fromString below does the same for a raw string, so "empty" gives STARTED.
        for (MatchSplit value : values())
            if (Objects.equals(value.type, timeline.getType()))
                return value;
        return null;
    }

    @Nullable
    public static MatchSplit fromString(String string) {
        for (MatchSplit value : values())
            if (Objects.equals(value.type, string))
                return value;
        return null;
    }

    // The latest recognised timeline entry of the player wins
    public static MatchSplit getSplit(Collection<MatchTimeline> timelineList, BasePlayer player) {
        // Starting from STARTED means that a player with no matching entries, or an empty
        // collection, yields STARTED; entries of other players and of unknown types are skipped.
        MatchSplit split = STARTED;
        for (MatchTimeline matchTimeline : timelineList) {
            if (!matchTimeline.getUUID().equals(player.getUUID()))
                continue;
            MatchSplit newSplit = fromTimeline(matchTimeline);
            if (newSplit != null) split = newSplit;
        }
        return split;
    }

    public class_2588 getText() {
        // The key is built from the lowercased constant name, so ENTER_NETHER gives
        // projectelo.player.status.enter_nether; Locale.ROOT keeps the lowercasing independent of
        // the user's locale.
        return new class_2588("projectelo.player.status." + this.name().toLowerCase(Locale.ROOT));
    }

    public String getTeleportText() {
        // Unlike getText, this returns a String produced by class_1074.method_4662 from the
        // teleport key.
        return class_1074.method_4662("projectelo.player.teleport." + this.name().toLowerCase(Locale.ROOT));
    }

    public String getType() {
        return type;
    }

    public int getU() {
        return u;
    }

    public int getV() {
        return v;
    }

    public boolean shouldDisplay() {
        // Returns false for COMPLETE_MATCH, FORFEIT_MATCH and LEAVE_MATCH;
        // SelectReplayCommandGroup leaves out players whose split is one of these.
        return this.display;
    }
}
