// Stand-in for Minecraft's world: its dimension, and block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
	public class_5321<class_1937> dimension = field_25179;
	private final boolean client;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_1937(boolean client) {
		this.client = client;
	}

	public boolean method_8608() {
		return client;
	}

	public void setBlockState(class_2338 pos, class_2680 state) {
		states.put(pos, state);
		blockEntities.put(pos, state.method_26204().newBlockEntity());
	}

	public class_5321<class_1937> method_27983() {
		return dimension;
	}

	public class_2680 method_8320(class_2338 pos) {
		// Unset positions give a plain block in this stub; Minecraft gives air there.
		return states.getOrDefault(pos, new class_2680(new class_2248()));
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}
}
