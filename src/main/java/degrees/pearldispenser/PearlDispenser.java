/*
 * Mod entry point: on initialization it logs a message, binds a new PearlDispenserBehaviour to the
 * item constant class_1802.field_8634 through class_2315.method_10009, and then logs that setup
 * finished.
 */
package degrees.pearldispenser;

import degrees.pearldispenser.dispenser.PearlDispenserBehaviour;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1802;
import net.minecraft.class_2315;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PearlDispenser implements ModInitializer {
	public static final String MOD_ID = "pearl-dispenser";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Registering Pearl Dispenser behavior...");

		class_2315.method_10009(class_1802.field_8634, new PearlDispenserBehaviour());

		LOGGER.info("Pearl Dispenser mod initialized!");
	}
}
