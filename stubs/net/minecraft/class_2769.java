// Stand-in for Minecraft's block state property.
package net.minecraft;

public record class_2769<T>(String name) {
}
