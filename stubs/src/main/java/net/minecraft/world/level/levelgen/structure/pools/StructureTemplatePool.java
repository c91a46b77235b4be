// Stand-in for Minecraft's StructureTemplatePool: the element list the game picks from and the weighted pairs it was built from.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

public class StructureTemplatePool {
    public final List<StructurePoolElement> f_210560_ = new ArrayList<>();
    public List<Pair<StructurePoolElement, Integer>> f_210559_ = List.of();

    public enum Projection {
        TERRAIN_MATCHING,
        RIGID
    }
}
