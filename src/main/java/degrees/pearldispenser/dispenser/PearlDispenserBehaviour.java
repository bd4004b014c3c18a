/*
 * Dispenser behaviour that launches a pearl entity when a skull the code labels a player head or a
 * dragon head sits directly above the dispenser. It works out an owner for the head and sends the
 * pearl in the direction the dispenser faces. For a head with a profile name, the owner is an
 * online player with that name. For a dragon head without one, the owner comes from the
 * DragonHeadPlacerState entry that SkullBlockPlacementMixin wrote when the block was placed. In
 * every case where no owner UUID is found, the call goes to the default behaviour instead.
 */
package degrees.pearldispenser.dispenser;

import degrees.pearldispenser.PearlDispenser;
import degrees.pearldispenser.util.DragonHeadPlacerState;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_2357;
import net.minecraft.class_2374;
import net.minecraft.class_2484;
import net.minecraft.class_2586;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9296;
import net.minecraft.server.MinecraftServer;

public class PearlDispenserBehaviour implements class_2357 {
    /**
     * One shared fallback instance, used for every early exit so the stack is handled exactly as
     * the fallback would handle it.
     */
    private static final class_2347 DEFAULT_BEHAVIOR = new class_2347();

    @Override
    public class_1799 dispense(class_2342 pointer, class_1799 stack) {
        class_3218 world = pointer.comp_1967();
        class_2338 dispenserPos = pointer.comp_1968();
        class_2350 facing = pointer.comp_1969().method_11654(class_2315.field_10918);

        class_2338 abovePos = dispenserPos.method_10084();
        class_2680 aboveState = world.method_8320(abovePos);

        // First, cheap gate on the state of the block above; when it fails, the block entity is
        // never fetched.
        if (!aboveState.method_31709()) {
            return DEFAULT_BEHAVIOR.dispense(pointer, stack);
        }

        class_2586 blockEntity = world.method_8321(abovePos);

        if (!(blockEntity instanceof class_2631)) {
            return DEFAULT_BEHAVIOR.dispense(pointer, stack);
        }

        class_2631 skullEntity = (class_2631) blockEntity;
        class_2248 block = aboveState.method_26204();

        // The block entity and the block are checked separately because the skull type is read
        // from the block, not from the entity.
        if (!(block instanceof class_2484)) {
            return DEFAULT_BEHAVIOR.dispense(pointer, stack);
        }

        class_2484 skullBlock = (class_2484) block;
        class_2484.class_2485 skullType = skullBlock.method_9327();
        boolean isPlayerHead = skullType == class_2484.class_2486.field_11510;
        boolean isDragonHead = skullType == class_2484.class_2486.field_11511;

        if (!isPlayerHead && !isDragonHead) {
            return DEFAULT_BEHAVIOR.dispense(pointer, stack);
        }

        // playerUuid stays null unless one of the two lookups below resolves it, and null leads to
        // the fallback.
        UUID playerUuid = null;
        String playerName = null;

        class_9296 profile = skullEntity.method_11334();
        // A name with no online match leaves the UUID null. For example, a head named Steve with
        // no Steve online dispenses normally.
        if (profile != null && profile.method_73317().isPresent()) {
            playerName = profile.method_73317().get();
            for (class_1657 player : world.method_18456()) {
                if (player.method_5477().getString().equals(playerName)) {
                    playerUuid = player.method_5667();
                    playerName = player.method_5477().getString();
                    break;
                }
            }
        } else if (isDragonHead) {
            MinecraftServer server = world.method_8503();

            if (server == null) {
                PearlDispenser.LOGGER.error("Server is null when dispensing pearl - cannot retrieve dragon head data");
            } else {
                DragonHeadPlacerState placerState = DragonHeadPlacerState.getServerState(server, world.method_27983());
                DragonHeadPlacerState.PlacerData placerData = placerState.getPlacerData(abovePos);

                if (placerData != null) {
                    // A malformed stored UUID string is swallowed here, so the UUID stays null and
                    // the fallback runs.
                    try {
                        playerUuid = UUID.fromString(placerData.playerUuid());
                        playerName = placerData.playerName();
                    } catch (IllegalArgumentException e) {
                        // Invalid UUID format
                    }
                }
            }
        }

        if (playerUuid == null) {
            return DEFAULT_BEHAVIOR.dispense(pointer, stack);
        }

        // On the dragon head path the owner may be offline, so this can be null. The stored name
        // is then used for the log, and the pearl is launched without an owner.
        class_1657 ownerPlayer = world.method_18470(playerUuid);
        String displayName = ownerPlayer != null ? ownerPlayer.method_5477().getString() : playerName;

        PearlDispenser.LOGGER.info("Pearl dispenser activated at {} facing {} for player: {} (UUID: {})",
                dispenserPos, facing, displayName, playerUuid);

        // The spawn position is computed from the pointer by class_2315.method_58682, not taken
        // from the dispenser position.
        class_2374 position = class_2315.method_58682(pointer);
        class_1684 pearl = new class_1684(class_1299.field_6082, world);

        if (ownerPlayer != null) {
            pearl.method_7432(ownerPlayer);
        }

        pearl.method_5814(position.method_10216(), position.method_10214(), position.method_10215());

        // Each component of the facing direction is scaled by 1.5. A direction with offsets (0, 0,
        // -1) gives a motion of (0, 0, -1.5), and one with offsets (0, 1, 0) gives (0, 1.5, 0).
        double velocity = 1.5;
        pearl.method_18800(
                facing.method_10148() * velocity,
                facing.method_10164() * velocity,
                facing.method_10165() * velocity);

        world.method_8649(pearl);
        world.method_8396(null, dispenserPos, class_3417.field_14757, class_3419.field_15245, 1.0f, 1.0f);

        // One item is used up in place, and the same stack object is handed back to the dispenser.
        stack.method_7934(1);

        return stack;
    }
}
