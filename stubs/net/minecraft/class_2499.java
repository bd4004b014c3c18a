// Stand-in for Minecraft's NBT list, handed on to adventure-nbt.
package net.minecraft;

import java.util.Optional;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

public class class_2499 {
	ListBinaryTag tag;

	public class_2499() {
		this(ListBinaryTag.empty());
	}

	class_2499(ListBinaryTag tag) {
		this.tag = tag;
	}

	public boolean add(class_2487 compound) {
		tag = tag.add(compound.tag);
		return true;
	}

	public int size() {
		return tag.size();
	}

	public Optional<class_2487> method_10602(int index) {
		return tag.get(index) instanceof CompoundBinaryTag compound ? Optional.of(new class_2487(compound)) : Optional.empty();
	}
}
