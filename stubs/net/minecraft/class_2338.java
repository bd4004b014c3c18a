// Stand-in for Minecraft's block position, packed into a long as 26 bits of x, 26 of z and 12 of y.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10084() {
		return new class_2338(x, y + 1, z);
	}

	public class_2338 method_10062() {
		return this;
	}

	public long method_10063() {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	public static class_2338 method_10092(long packed) {
		return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}
}
