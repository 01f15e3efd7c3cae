// Stand-in for Fabric Loader: loads the mod from fabric.mod.json and prints what it registered.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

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
			mod = new Gson().fromJson(reader, JsonObject.class);
		}
		String modId = mod.get("id").getAsString();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}

		Map<String, Registry<?>> registries = Map.of("block", BuiltInRegistries.BLOCK, "item", BuiltInRegistries.ITEM,
				"block_entity_type", BuiltInRegistries.BLOCK_ENTITY_TYPE, "menu", BuiltInRegistries.MENU,
				"creative_mode_tab", BuiltInRegistries.CREATIVE_MODE_TAB);
		registries.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(registry ->
				registry.getValue().keySet().stream()
						.filter(id -> id.getNamespace().equals(modId))
						.forEach(id -> System.out.println(registry.getKey() + " " + id)));
	}

	private static Object create(JsonElement className) throws Exception {
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}
}
