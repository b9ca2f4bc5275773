// Stand-in for Minecraft 1.16.1's I18n.
package net.minecraft;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Resources;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class class_1074 {
    private static final Map<String, String> translations = Maps.newHashMap();

    static {
        ClassLoader loader = class_1074.class.getClassLoader();
        try {
            List<Object> ids = Lists.newArrayList("minecraft");
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) ids.add(read(mod).get("id"));
            for (Object id : ids) {
                // Only en_us files load, unlike Minecraft, which follows the selected language.
                URL lang = loader.getResource("assets/" + id + "/lang/en_us.json");
                if (lang != null) translations.putAll(read(lang));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String method_4662(String key, Object... args) {
        String format = translations.get(key);
        if (format == null) return key;
        return String.format(format, Arrays.stream(args).map(arg -> arg instanceof class_2561 ? ((class_2561) arg).getString() : arg).toArray());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> read(URL url) throws IOException {
        return new Gson().fromJson(Resources.toString(url, StandardCharsets.UTF_8), Map.class);
    }
}
