// Stand-in for Minecraft's server: a run directory and a level name.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_5219;

public class MinecraftServer {
	private final Path runDirectory;
	private final String levelName;

	public MinecraftServer(Path runDirectory, String levelName) {
		this.runDirectory = runDirectory;
		this.levelName = levelName;
	}

	public Path method_3831() {
		return runDirectory;
	}

	public class_5219 method_27728() {
		return () -> levelName;
	}
}
