// Stand-in for Minecraft's entity: a name, a UUID, a position and a velocity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	public class_2374 pos;
	public class_2374 velocity;

	public class_1297(String name) {
		this.name = name;
	}

	public class_2561 method_5477() {
		return () -> name;
	}

	public UUID method_5667() {
		return uuid;
	}

	public void method_5814(double x, double y, double z) {
		pos = new class_2374(x, y, z);
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_2374(x, y, z);
	}
}
