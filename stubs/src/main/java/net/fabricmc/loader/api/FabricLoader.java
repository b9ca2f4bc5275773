// Stand-in for the Fabric Loader API's FabricLoader.
package net.fabricmc.loader.api;

import com.google.common.collect.Lists;
import com.google.common.io.Resources;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.api.metadata.ModMetadata;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    private static List<JsonObject> readModJsons() {
        List<JsonObject> mods = Lists.newArrayList();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json")))
                mods.add(JsonParser.parseString(Resources.toString(url, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    /**
     * The metadata holds only the version, unlike Fabric Loader's, which carries the mod's full
     * metadata.
     */
    public Optional<ModContainer> getModContainer(String id) {
        for (JsonObject mod : readModJsons()) {
            if (!id.equals(mod.get("id").getAsString())) continue;
            try {
                ModMetadata metadata = new ModMetadata(Version.parse(mod.get("version").getAsString()));
                return Optional.of(() -> metadata);
            } catch (VersionParsingException e) {
                throw new IllegalStateException(e);
            }
        }
        return Optional.empty();
    }

    /**
     * Each call rereads every fabric.mod.json and builds new objects, while Fabric Loader creates
     * each entrypoint once and returns that same instance.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = Lists.newArrayList();
        for (JsonObject mod : readModJsons()) {
            JsonObject entrypointMap = mod.getAsJsonObject("entrypoints");
            if (entrypointMap == null || !entrypointMap.has(key)) continue;
            for (JsonElement className : entrypointMap.getAsJsonArray(key)) {
                try {
                    entrypoints.add(Class.forName(className.getAsString(), true, Thread.currentThread().getContextClassLoader()).asSubclass(type).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entrypoints;
    }
}
