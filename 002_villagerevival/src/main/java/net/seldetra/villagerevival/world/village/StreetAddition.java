/*
 * Adds the mod's street, corner, crossroad, turn and terminator pieces to the vanilla plains
 * village template pools whenever a ServerAboutToStartEvent fires, before any village is
 * generated. The handler fetches the template pool and processor list registries from the server
 * and passes them to the helper, together with a pool id, a piece id and a weight. The helper
 * builds one terrain-matching element per piece. It writes that element into both lists the pool
 * keeps: the expanded list that holds weight copies, and the list of weighted pairs.
 */
package net.seldetra.villagerevival.world.village;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "villagerevival")
public class StreetAddition {
    /**
     * Key for the processor list named minecraft:empty; every piece added here is paired with the
     * list under this key rather than any other processor list.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft", "empty"));

    /**
     * Adds one piece to the pool named poolRL with the given weight; nbtPieceRL names the
     * structure template to place. A weight of zero or below adds no copies to the expanded list
     * but still records the pair with that weight.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL, String nbtPieceRL, int weight) {
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);

        // When the pool lookup gives null, the piece is skipped with no error or log, so a
        // mistyped pool id fails silently.
        if (pool == null) return;

        // TERRAIN_MATCHING lets the street piece follow the ground height; the same element object
        // is reused for every copy below.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.TERRAIN_MATCHING);

        // Repeat the piece so random picks from the pool honour its weight
        for (int i = 0; i < weight; i++) {
            // With weight 60, as for gs_corner_01, sixty references to one element go into this
            // list, against ten for each terminator.
            pool.f_210560_.add(piece);
        }

        // Also record it among the pool's raw weighted entries
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece, weight));
        pool.f_210559_ = listOfPieceEntries;

    }

    /**
     * Runs before worlds load, so the pools are already extended when the first village generates.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // If the registry access lacks this registry, orElseThrow aborts the handler with
        // NoSuchElementException before anything is added.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        // The three terminators add 30 copies to the terminators pool, 10 each, so they are
        // equally likely among the added pieces.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/terminators"), "villagerevival:gs_terminator_02", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/terminators"), "villagerevival:gs_terminator_03", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/terminators"), "villagerevival:gs_terminator_04", 10);

        // The streets pool gains 700 copies in total: corners 60+60+20, crossroads 3×50 plus 3×20,
        // straights 6×50 and the turn 50. As a result, gs_corner_03 is a third as likely as
        // gs_corner_01.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_corner_01", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_corner_02", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_corner_03", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_01", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_02", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_03", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_04", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_05", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_crossroad_06", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_01", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_02", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_03", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_04", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_05", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_straight_06", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/streets"), "villagerevival:gs_turn_01", 50);
    }

}
