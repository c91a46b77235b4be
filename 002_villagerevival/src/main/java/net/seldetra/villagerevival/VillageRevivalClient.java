/*
 * Client entry point whose initializer is empty, so nothing client-specific is set up when it
 * runs.
 */
package net.seldetra.villagerevival;

import net.fabricmc.api.ClientModInitializer;

public class VillageRevivalClient implements ClientModInitializer {

	@Override	
	public void onInitializeClient() {
	}
}
