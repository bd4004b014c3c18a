// Stand-in for Minecraft's thrown ender pearl: an entity with an owner.
package net.minecraft;

public class class_1684 extends class_1297 {
	public class_1297 owner;

	public class_1684(class_1299 type, class_1937 world) {
		super("Thrown Ender Pearl");
	}

	public void method_7432(class_1297 owner) {
		// Minecraft's pearl keeps its world; this constructor ignores both the type and the world.
		this.owner = owner;
	}
}
