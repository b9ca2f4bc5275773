// Stand-in for the Fabric Loader API's ClientModInitializer (not served on Maven Central).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
