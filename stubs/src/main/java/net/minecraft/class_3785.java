// Stand-in for the intermediary name of Minecraft's template pool, naming the projections of StructureTemplatePool.
package net.minecraft;

import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class class_3785 {

    public static class class_3786 {
        public static final StructureTemplatePool.Projection field_16686 = StructureTemplatePool.Projection.TERRAIN_MATCHING;
    }
}
