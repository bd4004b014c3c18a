// Stand-in for Minecraft's NBT file input and output, handed on to adventure-nbt with gzip.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.kyori.adventure.nbt.BinaryTagIO;

public class class_2507 {
	public static class_2487 method_10629(InputStream input, class_2505 tracker) throws IOException {
		return new class_2487(BinaryTagIO.unlimitedReader().read(input, BinaryTagIO.Compression.GZIP));
	}

	public static void method_10634(class_2487 tag, OutputStream output) throws IOException {
		BinaryTagIO.writer().write(tag.tag, output, BinaryTagIO.Compression.GZIP);
	}
}
