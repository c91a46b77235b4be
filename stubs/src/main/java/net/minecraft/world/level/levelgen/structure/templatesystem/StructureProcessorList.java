// Stand-in for Minecraft's StructureProcessorList; the stand-in world holds only the empty one.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
