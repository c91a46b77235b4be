package net.seldetra.villagerevival;

import net.minecraftforge.fml.common.Mod;

/**
 * Declares the villagerevival mod to Forge. The loader then registers the event bus subscribers
 * in world.village, which add the pieces to the plains village pools.
 */
@Mod("villagerevival")
public class VillageRevivalForge {
}
