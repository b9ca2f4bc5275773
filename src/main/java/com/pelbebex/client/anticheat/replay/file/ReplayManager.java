/*
 * Moves replays between the server, disk and playback. Downloads save the HTTP response under the
 * client's replays folder. convertReplayFile parses a saved file into a ReplayRecordFile, and
 * playReplayProcessor installs that file's processor globally and starts it. timeLinesToBytes
 * writes the same timeline record layout that ReplayRecordFile reads for each player.
 */
package com.pelbebex.client.anticheat.replay.file;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.ReplayProcessor;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.info.race.WeeklyRace;
import com.pelbebex.client.info.race.WeeklyRaceRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_437;

public class ReplayManager {

    /**
     * For example, matchId 12 with name "m12" fetches /matches/12/replay into replays/m12.replay.
     */
    public static File downloadReplayFile(int matchId, String name, boolean temp) {
        return downloadReplayFile("matches/" + matchId + "/replay", name, temp);
    }

    public static File downloadReplayFile(WeeklyRace race, WeeklyRaceRecord record) {
        return downloadReplayFile("races/" + race.getID() + "/replay/" + record.getPlayer().getUUID(), "race_" + race.getID() + "_" + record.getPlayer().getUUID(), true);
    }

    /**
     * Returns null on any I/O failure after printing the trace, so callers must check. An existing
     * file of the same name is overwritten, and temp files are deleted when the JVM exits.
     */
    private static File downloadReplayFile(String path, String name, boolean temp) {
        File file = new File(class_310.method_1551().field_1697, "replays/" + name + ".replay");
        try (InputStream input = new URL(PelbeBexClient.getServerUrl("http") + "/" + path).openStream()) {
            file.getParentFile().mkdirs();
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (temp) file.deleteOnExit();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ReplayRecordFile convertReplayFile(File file) throws IOException {
        return new ReplayRecordFile(Files.readAllBytes(file.toPath()));
    }

    /**
     * Layout: the total timeline count, then for each timeline its tick as an int, its
     * TimeLineType ordinal as a byte, and its own bytes. Ticks 5 and 9 holding one and two
     * timelines give a count of 3 and three records.
     */
    public static byte[] timeLinesToBytes(Map<Integer, List<PositionITimeLine<?>>> timeLines) {
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        output.writeInt(timeLines.values().stream().mapToInt(List::size).sum());
        for (Map.Entry<Integer, List<PositionITimeLine<?>>> entry : timeLines.entrySet()) {
            for (PositionITimeLine<?> timeLine : entry.getValue()) {
                output.writeInt(entry.getKey());
                output.writeByte(timeLine.getType().ordinal());
                output.write(timeLine.toBytes().array());
            }
        }
        return output.toByteArray();
    }

    public static void playReplayProcessor(class_437 parent, ReplayRecordFile replay) {
        ReplayProcessor processor = replay.getProcessor();
        PelbeBexClient.setReplayProcessor(processor);
        processor.setActive(true);
        class_310.method_1551().execute(() -> class_310.method_1551().method_1507(null));
    }
}
