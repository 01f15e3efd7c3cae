// Stand-in for Minecraft: English text from the en_us lang file of the game and of each mod.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Language {
	private static Language instance;

	private final Map<String, String> texts = new HashMap<>();

	/**
	 * Reads only en_us files, once at first getInstance, with later mod files overriding earlier
	 * keys; Minecraft's client loads its chosen language.
	 */
	private Language() {
		ClassLoader loader = Language.class.getClassLoader();
		try {
			List<URL> files = new ArrayList<>(List.of(loader.getResource("assets/minecraft/lang/en_us.json")));
			for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
				files.add(loader.getResource("assets/" + read(modJson).get("id").getAsString() + "/lang/en_us.json"));
			}
			for (URL file : files) {
				read(file).entrySet().forEach(entry -> texts.put(entry.getKey(), entry.getValue().getAsString()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
		}
		return instance;
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}

	private static JsonObject read(URL file) throws IOException {
		try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
