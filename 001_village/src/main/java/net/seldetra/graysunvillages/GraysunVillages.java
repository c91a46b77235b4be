package net.seldetra.graysunvillages;

import net.minecraftforge.fml.common.Mod;

/**
 * Declares the graysunvillages mod to Forge. The loader then registers the event bus subscribers
 * in world.village, which add the pieces to the village pools.
 */
@Mod("graysunvillages")
public class GraysunVillages {
}
