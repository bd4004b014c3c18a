// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft;

public class class_1799 {
	public final class_1792 item;
	public int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public void method_7934(int amount) {
		count -= amount;
	}
}
