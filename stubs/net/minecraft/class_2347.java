// Stand-in for Minecraft's default dispenser behaviour: it uses one item.
package net.minecraft;

public class class_2347 implements class_2357 {
	@Override
	public class_1799 dispense(class_2342 pointer, class_1799 stack) {
		// This only shrinks the stack. Minecraft's default behaviour also drops the item into the
		// world.
		stack.method_7934(1);
		return stack;
	}
}
