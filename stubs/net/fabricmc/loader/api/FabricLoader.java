// Stand-in for Fabric Loader: the config folder, and the entry points that the mods' fabric.mod.json files name.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // Resolves against the working directory here, where Fabric Loader uses the game
        // directory's config folder.
        return Path.of("config").toAbsolutePath();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Each call builds new instances from every fabric.mod.json on the class path
                    // and reads only plain class-name strings, not Fabric's object-form entries
                    // with an adapter.
                    for (String name : new Gson().fromJson(reader, ModJson.class).entrypoints().getOrDefault(key, List.of())) {
                        entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the " + key + " entry points", e);
        }
        return entrypoints;
    }

    private record ModJson(Map<String, List<String>> entrypoints) {
    }
}
