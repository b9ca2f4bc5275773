// Stand-in for the Fabric Loader API's Version (not served on Maven Central).
package net.fabricmc.loader.api;

public class Version implements Comparable<Version> {
    private final String friendlyString;
    private final int[] parts;

    private Version(String friendlyString, int[] parts) {
        this.friendlyString = friendlyString;
        this.parts = parts;
    }

    public static Version parse(String string) throws VersionParsingException {
        String[] split = string.split("\\.", -1);
        int[] parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            if (!split[i].matches("\\d{1,9}")) throw new VersionParsingException("Invalid version: " + string);
            parts[i] = Integer.parseInt(split[i]);
        }
        return new Version(string, parts);
    }

    public String getFriendlyString() {
        return friendlyString;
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
