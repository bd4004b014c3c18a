// Stand-in for Minecraft's block; a plain block has no block entity.
package net.minecraft;

public class class_2248 {
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
	}

	public class_2586 newBlockEntity() {
		return null;
	}
}
