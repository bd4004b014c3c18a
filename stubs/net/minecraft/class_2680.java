// Stand-in for Minecraft's block state: a block and its property values.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 method_26204, Map<class_2769<?>, Object> values) {
	public class_2680(class_2248 block) {
		this(block, Map.of());
	}

	@SuppressWarnings("unchecked")
	public <T> T method_11654(class_2769<T> property) {
		return (T) values.get(property);
	}

	public boolean method_31709() {
		return method_26204.newBlockEntity() != null;
	}
}
