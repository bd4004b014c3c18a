package degrees.pearldispenser;

import degrees.pearldispenser.mixin.SkullBlockPlacementMixin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_2484;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9296;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Does the host's part: starts the mod as the loader does, places a head above a dispenser with the placement
 * mixin applied as Mixin would, and dispenses once from a stack of ender pearls.
 */
public class Example {
	/**
	 * The dispenser sits here in every world. Tests that place a head do so directly above it.
	 */
	public static final class_2338 DISPENSER_POS = new class_2338(0, 64, 0);
	/**
	 * This is (0, 65, 0), one block up from the dispenser.
	 */
	public static final class_2338 HEAD_POS = DISPENSER_POS.method_10084();
	/** The head types in the order of class_2484.class_2486's values. */
	private static final List<String> HEADS = List.of("skeleton", "player", "dragon", "none");

	public static void main(String[] args) throws Exception {
		// The lowercase enum names, such as "east", are what the facing argument must match.
		List<String> facings = Arrays.stream(class_2350.values()).map(d -> d.name().toLowerCase()).toList();
		// There must be four arguments at least: run dir, head, facing and placer. Bad usage exits
		// with status 2.
		if (args.length < 4 || !HEADS.contains(args[1]) || !facings.contains(args[2])) {
			System.err.println("usage: <run dir> " + String.join("|", HEADS) + " " + String.join("|", facings)
					+ " <placer> [online player ...]");
			System.exit(2);
		}
		class_3218 world = new class_3218(new MinecraftServer(Path.of(args[0]), "world"));
		startMod();
		class_1657 placer = new class_1657(args[3]);
		// With no extra names, only the placer is online. Listing names without the placer leaves
		// the placer offline.
		for (String name : args.length > 4 ? Arrays.asList(args).subList(4, args.length) : List.of(args[3])) {
			// The placer's own object is reused for its name, because each new entity gets a fresh
			// random UUID.
			world.players.add(name.equals(args[3]) ? placer : new class_1657(name));
		}
		if (HEADS.indexOf(args[1]) < 3) {
			placeHead(world, class_2484.class_2486.values()[HEADS.indexOf(args[1])], placer);
		}
		// Sixteen pearls go in. Either dispense path should leave 15.
		class_1799 stack = dispense(world, class_2350.values()[facings.indexOf(args[2])], new class_1799(class_1802.field_8634, 16));
		// No spawned entity means the pearl behaviour fell back to the default dispense.
		if (world.entities.isEmpty()) {
			System.out.println("default dispense ran");
		} else {
			class_1684 pearl = (class_1684) world.entities.get(0);
			System.out.println("pearl at " + text(pearl.pos) + ", velocity " + text(pearl.velocity) + ", owner "
					+ (pearl.owner == null ? "none" : pearl.owner.method_5477().getString()) + ", sound "
					+ world.sounds.get(0).id());
		}
		System.out.println("pearls left: " + stack.count);
	}

	private static String text(class_2374 vector) {
		// Prints one decimal per axis, for example (1.2, 64.5, 0.5).
		return String.format("(%.1f, %.1f, %.1f)", vector.method_10216(), vector.method_10214(), vector.method_10215());
	}

	/** Calls the main entrypoint that fabric.mod.json names, as the loader does. */
	public static void startMod() throws Exception {
		try (InputStream in = Example.class.getResourceAsStream("/fabric.mod.json")) {
			// Only the first entry of "main" is taken, and only with exactly one space after the
			// colon. With no match, group(1) throws IllegalStateException.
			Matcher main = Pattern.compile("\"main\": \\[\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
			main.find();
			((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
		}
	}

	/** Places a skull above the dispenser; a player head's profile names the placer. */
	public static void placeHead(class_3218 world, class_2484.class_2486 type, class_1309 placer) throws Exception {
		// setBlockState also creates the skull block entity that the cast below relies on.
		world.setBlockState(HEAD_POS, new class_2680(new class_2484(type)));
		if (type == class_2484.class_2486.field_11510) {
			((class_2631) world.method_8321(HEAD_POS)).profile = new class_9296(Optional.of(placer.method_5477().getString()));
		}
		place(world, HEAD_POS, placer);
	}

	/** The block's own placement hook, then the mixin's injected method, as Mixin runs it at the TAIL. */
	public static void place(class_1937 world, class_2338 pos, class_1309 placer) throws Exception {
		class_2680 state = world.method_8320(pos);
		class_1799 item = new class_1799(new class_1792(), 1);
		state.method_26204().method_9567(world, pos, state, placer, item);
		// The parameter types must match the handler's signature exactly, or getDeclaredMethod
		// throws NoSuchMethodException.
		Method hook = SkullBlockPlacementMixin.class.getDeclaredMethod("onBlockPlaced", class_1937.class,
				class_2338.class, class_2680.class, class_1309.class, class_1799.class, CallbackInfo.class);
		// This lets the call go through even if the handler is not public.
		hook.setAccessible(true);
		// The callback is named after the hooked method and is not cancellable.
		hook.invoke(new SkullBlockPlacementMixin(), world, pos, state, placer, item, new CallbackInfo("method_9567", false));
	}

	/** Dispenses once through the behaviour that the dispenser has registered for the stack's item. */
	public static class_1799 dispense(class_3218 world, class_2350 facing, class_1799 stack) {
		// This replaces whatever state was at the dispenser position, fixing its facing.
		world.setBlockState(DISPENSER_POS, new class_2680(new class_2315(), Map.of(class_2315.field_10918, facing)));
		class_2342 pointer = new class_2342(world, DISPENSER_POS, world.method_8320(DISPENSER_POS));
		// Uses the behaviour registered by startMod, or the default one for unregistered items.
		return class_2315.behaviorFor(stack).dispense(pointer, stack);
	}
}
