// Stand-in for Minecraft's skull block entity: the profile of the head, if any.
package net.minecraft;

public class class_2631 extends class_2586 {
	public class_9296 profile;

	public class_9296 method_11334() {
		return profile;
	}
}
