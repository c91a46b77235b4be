// Stand-in for Minecraft's SinglePoolElement: one structure template placed with a processor list and a projection.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class SinglePoolElement extends StructurePoolElement {
    public final String template;
    public final Holder<StructureProcessorList> processors;
    public final StructureTemplatePool.Projection projection;

    private SinglePoolElement(String template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
        this.template = template;
        this.processors = processors;
        this.projection = projection;
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210512_(String template, Holder<StructureProcessorList> processors) {
        // The id stays a plain string here, while Minecraft parses it into a ResourceLocation.
        return projection -> new SinglePoolElement(template, processors, projection);
    }
}
