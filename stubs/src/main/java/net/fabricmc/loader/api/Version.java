// Stand-in for the Fabric Loader API's Version.
package net.fabricmc.loader.api;

import java.util.Arrays;

public class Version implements Comparable<Version> {
    private final int[] parts;

    private Version(int[] parts) {
        this.parts = parts;
    }

    public static Version parse(String string) throws VersionParsingException {
        // Only dotted digits pass, unlike Fabric Loader, which also parses pre-release suffixes.
        if (!string.matches("\\d{1,9}(\\.\\d{1,9})*")) throw new VersionParsingException("Invalid version: " + string);
        return new Version(Arrays.stream(string.split("\\.")).mapToInt(Integer::parseInt).toArray());
    }

    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int compare = Integer.compare(i < parts.length ? parts[i] : 0, i < other.parts.length ? other.parts[i] : 0);
            if (compare != 0) return compare;
        }
        return 0;
    }
}
