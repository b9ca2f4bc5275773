// Stand-in for Minecraft 1.16.1's Session (intermediary class_320).
package net.minecraft;

public class class_320 {
    private final String username;
    private final String accessToken;

    public class_320(String username, String accessToken) {
        this.username = username;
        this.accessToken = accessToken;
    }

    public String method_1676() {
        return username;
    }

    public String method_1674() {
        return accessToken;
    }
}
