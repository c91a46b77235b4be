/*
 * Adds this mod's street and terminator templates to the plains village jigsaw pools when a server
 * is about to start. The event handler fetches the template-pool and processor-list registries
 * from the server's registry access, then calls addBuildingToPool once per piece with a pool
 * location, a template name and a weight. Each call builds a terrain-matching single-piece element
 * that uses the empty processor list. It then writes that element into the pool's two collections:
 * repeated copies go into one list, and one element/weight pair goes into the other. Both
 * registries must be resolved before any piece is added.
 */
package net.seldetra.graysunvillages.world.village;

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

@Mod.EventBusSubscriber(modid = "graysunvillages")
public class StreetAddition {

    //Prefix pool: village/plains/
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_,new ResourceLocation("minecraft","empty"));

    /**
     * Appends one template piece to the pool named by poolRL and does nothing if the registry has
     * no pool there. The weight is used twice, as a repeat count for copies and as the number
     * stored in the pair, so the two collections stay in step for this piece.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,
                                          Registry<StructureProcessorList> processorListRegistry,
                                          ResourceLocation poolRL,
                                          String nbtPieceRL,
                                          int weight) {

        // The holder is looked up again on each call, and every piece added here shares the
        // processor list registered as minecraft:empty.
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);

        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // A missing pool, for example from a misspelled path, skips only this piece and logs
        // nothing; later calls still run.
        if(pool == null) return;

        // TERRAIN_MATCHING makes the piece follow the ground height along its footprint instead of
        // being placed as one flat block, which lets street pieces lie on uneven land.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL,emptyProcessorList).apply(StructureTemplatePool.Projection.TERRAIN_MATCHING);

        // With weight 10 the same piece object is added ten times. A weight of zero or less adds
        // no copies, but the pair below would still record it.
        for(int i = 0; i < weight; i++){
            pool.f_210560_.add(piece);
        }

        // The existing pairs are copied into a new ArrayList and the field is reassigned, so the
        // piece is appended without changing the original list object.
        List<Pair<StructurePoolElement,Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece,weight));
        pool.f_210559_ = listOfPieceEntries;

    }

    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // orElseThrow raises NoSuchElementException if the server lacks this registry, which ends
        // the handler before any piece is added.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        // A ResourceLocation built from a path alone uses the minecraft namespace, so these calls
        // target the vanilla plains pools.
        //terminators
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/terminators"),"graysunvillages:gs_terminator_02",10);
        // The three terminator pieces add 10 copies each, 30 copies in all.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/terminators"),"graysunvillages:gs_terminator_03",10);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/terminators"),"graysunvillages:gs_terminator_04",10);


        //streets
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_corner_01",60);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_corner_02",60);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_corner_03",20);

        // Crossroads add 3×50 + 3×20 = 210 copies. Together with the corners (140), the straights
        // (300) and the turn (50), this handler puts 700 copies into the streets pool.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_01",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_02",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_03",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_04",20);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_05",20);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_crossroad_06",20);

        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_01",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_02",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_03",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_04",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_05",50);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_straight_06",50);

        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/streets"),"graysunvillages:gs_turn_01",50);


    }
}
