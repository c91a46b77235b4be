// Stand-in for the intermediary name of Minecraft's processor lists: field_26688 is the key of minecraft:empty.
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class class_5469 {
    public static final ResourceKey<StructureProcessorList> field_26688 = ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft", "empty"));
}
