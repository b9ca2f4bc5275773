// Stand-in for the Fabric Loader API's ModMetadata.
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public class ModMetadata {
    private final Version version;

    public ModMetadata(Version version) {
        this.version = version;
    }

    public Version getVersion() {
        return version;
    }
}
