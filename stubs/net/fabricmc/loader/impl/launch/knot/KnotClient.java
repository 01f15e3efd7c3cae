// Stand-in for Fabric Loader: loads the mod from fabric.mod.json and prints what it registered.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class KnotClient {
	private KnotClient() {
	}

	public static void main(String[] args) throws Exception {
		JsonObject mod;
		try (Reader reader = new InputStreamReader(
				KnotClient.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		}
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance())
					.onInitializeClient();
		}

		String modId = mod.get("id").getAsString();
		Map<String, Registry<?>> registries = new TreeMap<>(Map.of("block", BuiltInRegistries.BLOCK,
				"item", BuiltInRegistries.ITEM, "block_entity_type", BuiltInRegistries.BLOCK_ENTITY_TYPE,
				"menu", BuiltInRegistries.MENU, "creative_mode_tab", BuiltInRegistries.CREATIVE_MODE_TAB));
		// This printed list belongs only to the stub: Fabric's real Knot client launches the game
		// and prints no registry ids.
		registries.forEach((name, registry) -> registry.keySet().stream()
				.filter(id -> id.getNamespace().equals(modId))
				.forEach(id -> System.out.println(name + " " + id)));
	}
}
