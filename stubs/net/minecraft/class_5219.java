// Stand-in for Minecraft's save properties.
package net.minecraft;

public interface class_5219 {
	String method_150();
}
