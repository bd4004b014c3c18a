// Stand-in for Minecraft's skull block and its skull types.
package net.minecraft;

public class class_2484 extends class_2248 {
	private final class_2485 type;

	public class_2484(class_2485 type) {
		this.type = type;
	}

	public class_2485 method_9327() {
		return type;
	}

	@Override
	public class_2586 newBlockEntity() {
		return new class_2631();
	}

	public interface class_2485 {
	}

	/** Skeleton, player and dragon skulls. */
	public enum class_2486 implements class_2485 {
		/**
		 * Minecraft has more skull types than these three, such as zombie and creeper.
		 */
		field_11512, field_11510, field_11511
	}
}
