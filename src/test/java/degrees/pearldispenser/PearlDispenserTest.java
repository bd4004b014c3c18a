/*
 * Checks the mod against the stub server: the mod is started before each test, fresh worlds are
 * built under a temporary run directory, and heads are placed through Example so the placement
 * mixin runs. Then one pearl is dispensed from sixteen, and the thrown pearl's owner, position,
 * velocity and sound are checked, or the default dispense is confirmed. Dragon-head placer records
 * are also written straight to the save file to test loading.
 */
package degrees.pearldispenser;

import static degrees.pearldispenser.Example.HEAD_POS;
import static org.junit.jupiter.api.Assertions.*;

import degrees.pearldispenser.dispenser.PearlDispenserBehaviour;
import degrees.pearldispenser.util.DragonHeadPlacerState;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_2484;
import net.minecraft.class_2484.class_2486;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_9296;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PearlDispenserTest {
	/**
	 * JUnit gives each test a new directory, so save files never carry over between tests.
	 */
	@TempDir
	Path runDirectory;
	private final class_1657 steve = new class_1657("Steve");
	/**
	 * Each world gets its own level name (world0, world1, ...), so worlds in one test keep
	 * separate save folders and placer records.
	 */
	private int worlds;

	@BeforeEach
	void start() throws Exception {
		// Without this, behaviorFor would give the default behaviour and every pearl test would
		// see a default dispense.
		Example.startMod();
	}

	/**
	 * Listed players are online; calling with none gives a world for the offline cases.
	 */
	private class_3218 world(class_1657... online) {
		class_3218 world = new class_3218(new MinecraftServer(runDirectory, "world" + worlds++));
		world.players.addAll(List.of(online));
		return world;
	}

	/**
	 * For the first world in a test this is saves/world0/pearl_dispenser_dragon_heads.nbt; the
	 * loading test shows the mod reads records from here.
	 */
	private Path saveFile(class_3218 world) {
		return runDirectory.resolve("saves/" + world.method_8503().method_27728().method_150())
				.resolve("pearl_dispenser_dragon_heads.nbt");
	}

	/** Dispenses once facing east from 16 pearls; the pearl thrown, or null after the default dispense. */
	private static class_1684 dispense(class_3218 world) {
		// Both a thrown pearl and the default dispense must use exactly one pearl, leaving 15.
		assertEquals(15, Example.dispense(world, class_2350.EAST, new class_1799(class_1802.field_8634, 16)).count);
		// The default behaviour spawns nothing, so an empty entity list marks that path.
		return world.entities.isEmpty() ? null : (class_1684) world.entities.get(0);
	}

	/**
	 * Sets the block without calling place, so the placement mixin never runs and no placer is
	 * recorded.
	 */
	private static class_3218 withBlockAbove(class_3218 world, class_2680 state) {
		world.setBlockState(HEAD_POS, state);
		return world;
	}

	private static class_2680 dragonHead() {
		return new class_2680(new class_2484(class_2486.field_11511));
	}

	private static class_2487 entry(String playerName, String playerUuid, class_2338 pos) {
		class_2487 entry = new class_2487();
		entry.method_10544("pos", pos.method_10063());
		entry.method_10582("playerUuid", playerUuid);
		// A null name leaves the key out, giving an incomplete entry.
		if (playerName != null) {
			entry.method_10582("playerName", playerName);
		}
		return entry;
	}

	private void writeRecords(class_3218 world, class_2487... entries) throws Exception {
		class_2499 list = new class_2499();
		List.of(entries).forEach(list::add);
		class_2487 tag = new class_2487();
		tag.method_10566("placer_data", list);
		// The saves folder does not exist until something is saved, so it is created first.
		Files.createDirectories(saveFile(world).getParent());
		try (OutputStream out = Files.newOutputStream(saveFile(world))) {
			class_2507.method_10634(tag, out);
		}
	}

	@Test
	void startRegistersTheBehaviourForEnderPearls() {
		assertInstanceOf(PearlDispenserBehaviour.class, class_2315.behaviorFor(new class_1799(class_1802.field_8634, 1)));
	}

	@Test
	void playerHeadThrowsAPearlOwnedByTheNamedOnlinePlayer() throws Exception {
		class_3218 world = world(steve);
		Example.placeHead(world, class_2486.field_11510, steve);
		class_1684 pearl = dispense(world);
		assertSame(steve, pearl.owner);
		// Dispenser at (0,64,0) facing east: 0.5 + 0.7 * 1 gives x 1.2, and y and z sit at the
		// block centre, 64.5 and 0.5.
		assertEquals(new class_2374(1.2, 64.5, 0.5), pearl.pos);
		assertEquals(new class_2374(1.5, 0, 0), pearl.velocity);
		assertEquals(List.of(class_3417.field_14757), world.sounds);
	}

	@Test
	void dragonHeadThrowsAPearlOwnedByItsPlacerOrNoOneWhenOffline() throws Exception {
		class_3218 world = world(new class_1657("Alex"), steve);
		Example.placeHead(world, class_2486.field_11511, steve);
		// The nether shares the overworld's server and so its save folder; only the dimension
		// tells the two placements apart.
		class_3218 nether = new class_3218(world.method_8503());
		nether.dimension = new class_5321<>("minecraft:the_nether");
		Example.placeHead(nether, class_2486.field_11511, new class_1657("Alex"));
		// Alex's later nether placement at the same position must not replace Steve's overworld
		// record.
		assertSame(steve, dispense(world).owner);

		class_3218 offline = world();
		Example.placeHead(offline, class_2486.field_11511, steve);
		// A dragon head whose placer is offline still throws, but with no owner.
		assertNull(dispense(offline).owner);
	}

	@Test
	void anythingElseFallsBackToTheDefaultDispense() throws Exception {
		assertNull(dispense(world(steve)));
		assertNull(dispense(withBlockAbove(world(steve), new class_2680(new class_2315()))));
		class_3218 skeleton = world(steve);
		Example.placeHead(skeleton, class_2486.field_11512, steve);
		((class_2631) skeleton.method_8321(HEAD_POS)).profile = new class_9296(Optional.of("Steve"));
		assertNull(dispense(skeleton));
		class_3218 playerOffline = world(new class_1657("Alex"));
		Example.placeHead(playerOffline, class_2486.field_11510, steve);
		// A player head naming someone who is not online falls back instead of throwing an
		// ownerless pearl.
		assertNull(dispense(playerOffline));
		// A dragon head placed without the mixin has no record.
		assertNull(dispense(withBlockAbove(world(steve), dragonHead())));
		class_3218 badUuid = withBlockAbove(world(steve), dragonHead());
		// An unparsable UUID must give the default dispense rather than an exception.
		writeRecords(badUuid, entry("Steve", "not-a-uuid", HEAD_POS));
		assertNull(dispense(badUuid));
	}

	@Test
	void placementRecordsNothingForAClientWorldNoPlacerOrAnotherBlockEntity() throws Exception {
		// A client world records nothing.
		class_1937 client = new class_1937(true);
		client.setBlockState(HEAD_POS, dragonHead());
		Example.place(client, HEAD_POS, steve);
		// A null placer records nothing.
		Example.place(withBlockAbove(world(), dragonHead()), HEAD_POS, null);
		// A dispenser's block entity is not a skull's.
		Example.place(withBlockAbove(world(), new class_2680(new class_2315())), HEAD_POS, steve);
		// No saves folder shows none of the three placements wrote a record file.
		assertFalse(Files.exists(runDirectory.resolve("saves")));
	}

	@Test
	void loadingSkipsAnIncompleteEntryAndSurvivesAnUnreadableFile() throws Exception {
		class_3218 world = world();
		// Negative x and y test that the packed position survives the round trip through the file.
		class_2338 other = new class_2338(-5, -3, 7);
		String uuid = steve.method_5667().toString();
		writeRecords(world, entry(null, uuid, HEAD_POS), entry("Steve", uuid, other));
		DragonHeadPlacerState state = DragonHeadPlacerState.getServerState(world.method_8503(), world.method_27983());
		assertNull(state.getPlacerData(HEAD_POS));
		assertEquals("Steve", state.getPlacerData(other).playerName());

		// Not gzip NBT, so reading fails and the state must come back empty instead of throwing.
		Files.writeString(saveFile(world), "not nbt");
		// Since the earlier state held this record, null here also shows this call read the file
		// again.
		assertNull(DragonHeadPlacerState.getServerState(world.method_8503(), world.method_27983()).getPlacerData(other));
	}
}
