// Stand-in for Minecraft's dispenser block: the behaviour registered for each item, and its output position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2315 extends class_2248 {
	public static final class_2769<class_2350> field_10918 = new class_2769<>("facing");
	private static final Map<class_1792, class_2357> BEHAVIORS = new HashMap<>();

	public static void method_10009(class_1792 item, class_2357 behavior) {
		BEHAVIORS.put(item, behavior);
	}

	public static class_2357 behaviorFor(class_1799 stack) {
		return BEHAVIORS.getOrDefault(stack.item, new class_2347());
	}

	/** The point 0.7 blocks from the dispenser's centre towards its face. */
	public static class_2374 method_58682(class_2342 pointer) {
		class_2338 pos = pointer.comp_1968();
		class_2350 facing = pointer.comp_1969().method_11654(field_10918);
		return new class_2374(pos.x() + 0.5 + 0.7 * facing.method_10148(), pos.y() + 0.5 + 0.7 * facing.method_10164(),
				pos.z() + 0.5 + 0.7 * facing.method_10165());
	}

	@Override
	public class_2586 newBlockEntity() {
		return new class_2586();
	}
}
