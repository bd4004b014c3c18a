// Stand-in for Minecraft's registry key, here a dimension's id.
package net.minecraft;

public record class_5321<T>(String method_29177) {
}
