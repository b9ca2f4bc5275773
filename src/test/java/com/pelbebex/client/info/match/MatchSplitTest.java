package com.pelbebex.client.info.match;

import com.google.common.collect.Lists;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.info.player.BasePlayer;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class MatchSplitTest {

    private static final UUID PLAYER = UUID.randomUUID();
    private static final UUID OTHER = UUID.randomUUID();

    @Test
    void fromStringAndFromTimelineKnowOnlyTheSplitTypes() {
        assertEquals(MatchSplit.ENTER_NETHER, MatchSplit.fromString("story.enter_the_nether"));
        assertEquals(MatchSplit.STARTED, MatchSplit.fromString("empty"));
        assertNull(MatchSplit.fromString("story.mine_stone"));
        assertEquals(MatchSplit.BLINDED, MatchSplit.fromTimeline(new MatchTimeline(PLAYER, "projectelo.timeline.blind_travel", 0)));
        assertNull(MatchSplit.fromTimeline(new MatchTimeline(PLAYER, "story.mine_stone", 0)));
    }

    @Test
    void getSplitTakesThePlayersLatestRecognisedTimeline() {
        BasePlayer player = PelbeBexClient.GSON.fromJson("{\"uuid\": \"" + PLAYER + "\", \"nickname\": \"Steve\"}", BasePlayer.class);
        assertEquals(MatchSplit.STARTED, MatchSplit.getSplit(Lists.newArrayList(), player));
        assertEquals(MatchSplit.ENTER_BASTION, MatchSplit.getSplit(Lists.newArrayList(
                new MatchTimeline(PLAYER, "story.enter_the_nether", 10),
                new MatchTimeline(OTHER, "story.enter_the_end", 20),
                new MatchTimeline(PLAYER, "nether.find_bastion", 30),
                new MatchTimeline(PLAYER, "story.mine_stone", 40)), player));
    }
}
