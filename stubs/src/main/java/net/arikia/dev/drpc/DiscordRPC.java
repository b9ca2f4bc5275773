// Stand-in for the Discord RPC library (the Discord program can't be had).
package net.arikia.dev.drpc;

public class DiscordRPC {
    public static void discordInitialize(String applicationId) {
        System.out.println("[discord] initialize " + applicationId);
    }

    public static void discordUpdatePresence(String details) {
        System.out.println("[discord] presence: " + details);
    }
}
