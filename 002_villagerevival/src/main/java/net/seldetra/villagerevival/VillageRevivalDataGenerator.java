/*
 * Data generation entry point whose method body is empty, so it adds no providers to the generator
 * it is handed.
 */
package net.seldetra.villagerevival;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class VillageRevivalDataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) { 
	}
}
