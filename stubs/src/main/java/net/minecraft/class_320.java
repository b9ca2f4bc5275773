// Stand-in for Minecraft 1.16.1's Session.
package net.minecraft;

public class class_320 {
    private final String username, accessToken;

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
