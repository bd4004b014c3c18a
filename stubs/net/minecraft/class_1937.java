// Stand-in for Minecraft's world: block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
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

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, new class_2680(new class_2248()));
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}
}
