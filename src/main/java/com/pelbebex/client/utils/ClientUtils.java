/*
 * Static helpers. They cover a blocking API GET that returns parsed JSON or null, a relative-time
 * formatter, seed parsing, sound playback, adding a message through the client, and the current
 * Unix time in seconds.
 */
package com.pelbebex.client.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelbebex.client.PelbeBexClient;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import okhttp3.Request;
import okhttp3.Response;

public class ClientUtils {

    public static JsonElement getApiResponse(String path) {
        Request request = new Request.Builder().url(PelbeBexClient.getServerUrl("http") + "/" + path).build();
        try (Response response = SSLFixer.OK_HTTP_CLIENT.newCall(request).execute()) {
            // A non-success status and any exception, including network or parse failures, both
            // return null. try-with-resources closes the response in every case.
            return response.isSuccessful() ? new JsonParser().parse(response.body().string()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String timeToDurationFormat(long millis) {
        // Future timestamps clamp to 0. A timestamp 7,200,000 ms ago gives 7200 s, which is not
        // below 3600 but is below 86400, so it reads "2 hours ago".
        long seconds = Math.max(0, (System.currentTimeMillis() - millis) / 1000);
        if (seconds < 60) return seconds + " seconds ago";
        if (seconds < 3600) return seconds / 60 + " minutes ago";
        if (seconds < 86400) return seconds / 3600 + " hours ago";
        return seconds / 86400 + " days ago";
    }

    public static long getSeedFromString(String seed) {
        try {
            return Long.parseLong(seed);
        } catch (NumberFormatException e) {
            // Non-numeric text falls back to its String hashCode widened to long, so "abc" becomes
            // an int-range seed, while "123" parses as 123.
            return seed.hashCode();
        }
    }

    public static void playSound(class_3414 sound, float pitch, float volume) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(sound, pitch, volume));
    }

    public static void addMessage(class_2561 text) {
        class_310.method_1551().field_1705.method_1743().method_1812(text);
    }

    public static long getUnixTime() {
        // Integer division drops the milliseconds, so the result is whole seconds since the epoch.
        return System.currentTimeMillis() / 1000;
    }
}
