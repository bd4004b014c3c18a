/*
 * Records who placed a skull. After class_2248.method_9567 finishes, and only for a world that
 * passes the method_8608 check, a non-null placer and a class_2631 block entity, it stores the
 * placer's name and UUID in the dimension's DragonHeadPlacerState. PearlDispenserBehaviour later
 * reads these entries. Every skull type with that block entity is recorded, not only dragon heads,
 * and the placer can be any class_1309.
 */
package degrees.pearldispenser.mixin;

import degrees.pearldispenser.PearlDispenser;
import degrees.pearldispenser.util.DragonHeadPlacerState;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class SkullBlockPlacementMixin {
    @Inject(method = "method_9567", at = @At("TAIL"))
    private void onBlockPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack,
            CallbackInfo ci) {
        if (world.method_8608() || placer == null) {
            return;
        }

        class_2586 blockEntity = world.method_8321(pos);

        if (!(blockEntity instanceof class_2631)) {
            return;
        }

        // The cast relies on every world that passes the first check being a class_3218.
        class_3218 serverWorld = (class_3218) world;
        MinecraftServer server = serverWorld.method_8503();

        if (server == null) {
            PearlDispenser.LOGGER.error("Server is null when placing skull at {} - cannot store placer data", pos);
            return;
        }

        // The state is reloaded from disk here, and setPlacerData rewrites the whole file, so
        // every skull placement costs a full read and a full write.
        DragonHeadPlacerState placerState = DragonHeadPlacerState.getServerState(server, serverWorld.method_27983());
        placerState.setPlacerData(pos, placer.method_5477().getString(), placer.method_5667());

        PearlDispenser.LOGGER.info("Skull placed at {} by player: {}", pos, placer.method_5477().getString());
    }
}
