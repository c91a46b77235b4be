// Stand-in for Minecraft's Registry: the entries of one registry by location, with the keys of the two the mods use.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Unlike the game's Registry, entries here is a plain public map filled by hand, and both lookups
 * read it by location alone.
 */
public class Registry<T> {
    private static final ResourceLocation ROOT = new ResourceLocation("root");
    public static final ResourceKey<Registry<StructureProcessorList>> f_122883_ = new ResourceKey<>(ROOT, new ResourceLocation("worldgen/processor_list"));
    public static final ResourceKey<Registry<StructureTemplatePool>> f_122884_ = new ResourceKey<>(ROOT, new ResourceLocation("worldgen/template_pool"));

    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public T m_7745_(ResourceLocation location) {
        return entries.get(location);
    }

    public Holder<T> m_206081_(ResourceKey<T> key) {
        T value = entries.get(key.location());
        if (value == null) throw new IllegalStateException("Missing key in " + key.registryName() + ": " + key.location());
        return new Holder<>(value);
    }
}
