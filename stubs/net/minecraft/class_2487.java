// Stand-in for Minecraft's NBT compound, handed on to adventure-nbt.
package net.minecraft;

import java.util.Optional;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.LongBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

public class class_2487 {
	CompoundBinaryTag tag;

	public class_2487() {
		this(CompoundBinaryTag.empty());
	}

	class_2487(CompoundBinaryTag tag) {
		this.tag = tag;
	}

	public void method_10544(String key, long value) {
		tag = tag.putLong(key, value);
	}

	public void method_10582(String key, String value) {
		tag = tag.putString(key, value);
	}

	public void method_10566(String key, class_2499 list) {
		tag = tag.put(key, list.tag);
	}

	public Optional<Long> method_10537(String key) {
		return tag.get(key) instanceof LongBinaryTag value ? Optional.of(value.value()) : Optional.empty();
	}

	public Optional<String> method_10558(String key) {
		return tag.get(key) instanceof StringBinaryTag value ? Optional.of(value.value()) : Optional.empty();
	}

	public Optional<class_2499> method_10554(String key) {
		return tag.get(key) instanceof ListBinaryTag list ? Optional.of(new class_2499(list)) : Optional.empty();
	}
}
