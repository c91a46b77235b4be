package net.seldetra.villagerevival;

import net.fabricmc.api.ModInitializer;
import net.seldetra.villagerevival.world.village.VillageAdditions;

/**
 * Main entrypoint for Fabric: registers the pieces with structurized-reborn, which adds them to
 * the village pools when the game loads them.
 */
public class VillageRevival implements ModInitializer {

	@Override
	public void onInitialize() {
		VillageAdditions.registerNewVillageStructures();
	}
}
