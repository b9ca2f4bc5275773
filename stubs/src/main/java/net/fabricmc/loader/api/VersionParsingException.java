// Stand-in for the Fabric Loader API's VersionParsingException (not served on Maven Central).
package net.fabricmc.loader.api;

public class VersionParsingException extends Exception {
    public VersionParsingException(String message) {
        super(message);
    }
}
