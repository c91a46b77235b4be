// Stand-in for the structurized-reborn library: collects pieces for template pools and adds them when the game loads its pools.
package fzzyhmstrs.structurized_reborn.impl;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_2960;
import net.minecraft.class_5469;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * The pools change only when addToPools is called with a RegistryAccess. It adds each piece weight
 * times to the element list and copies the weighted pairs with one more pair added. Unknown pools
 * are skipped, and every registration is then dropped.
 */
public class FabricStructurePoolRegistry {
    private record Registration(class_2960 pool, class_2960 piece, int weight,
                                ResourceKey<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
    }

    private static final List<Registration> REGISTRATIONS = new ArrayList<>();

    public static void registerSimple(class_2960 pool, class_2960 piece, int weight) {
        register(pool, piece, weight, class_5469.field_26688, StructureTemplatePool.Projection.RIGID);
    }

    public static void register(class_2960 pool, class_2960 piece, int weight,
                                ResourceKey<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
        REGISTRATIONS.add(new Registration(pool, piece, weight, processors, projection));
    }

    /** What the library does when the game loads its pools; the registrations are used up. */
    public static void addToPools(RegistryAccess registries) {
        Registry<StructureTemplatePool> pools = registries.m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorLists = registries.m_6632_(Registry.f_122883_).orElseThrow();
        for (Registration registration : REGISTRATIONS) {
            StructureTemplatePool pool = pools.m_7745_(registration.pool());
            if (pool == null) continue;
            SinglePoolElement piece = SinglePoolElement.m_210512_(registration.piece().toString(),
                    processorLists.m_206081_(registration.processors())).apply(registration.projection());
            for (int i = 0; i < registration.weight(); i++) {
                pool.f_210560_.add(piece);
            }
            List<Pair<StructurePoolElement, Integer>> pairs = new ArrayList<>(pool.f_210559_);
            pairs.add(new Pair<>(piece, registration.weight()));
            pool.f_210559_ = pairs;
        }
        REGISTRATIONS.clear();
    }
}
