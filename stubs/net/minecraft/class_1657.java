// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(String name) {
		super(name);
	}
}
