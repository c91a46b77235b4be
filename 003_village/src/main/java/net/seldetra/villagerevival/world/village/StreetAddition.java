/*
 * Adds this mod's street templates to the plains and taiga village street and terminator pools
 * once the server is about to start, before any village is generated. The event handler looks up
 * the template pool and processor list registries and then calls addBuildingToPool once per
 * template. Each call builds one terrain-following pool element and changes the target pool in
 * place. The element goes into the pool's f_210560_ list as many times as its weight, and one
 * (element, weight) pair is added to its f_210559_ list.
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

/**
 * The static handler below is found through this annotation and registered on the mod's event bus,
 * so no instance of the class is ever created.
 */
@Mod.EventBusSubscriber(modid = "villagerevival")
public class StreetAddition {
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft", "empty"));

    /**
     * poolRL picks the pool to extend, nbtPieceRL names the template, and weight is both the
     * number of copies added and the weight stored in the pair.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL,
                                          String nbtPieceRL, int weight) {
        // The holder is fetched before the null check on the pool, so a missing pool still costs
        // this lookup.
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);
        // Pool ids come without a namespace at the call sites, so they resolve under minecraft and
        // point at vanilla pools.
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // An unknown pool id is skipped silently, so a mistyped id simply adds nothing and raises
        // no error.
        if (pool == null) return;

        // Terrain matching makes the piece follow ground height, as street pieces do, instead of
        // being placed as one rigid block.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.TERRAIN_MATCHING);

        for (int i = 0; i < weight; i++) {
            pool.f_210560_.add(piece);
        }

        // The list is copied into a new ArrayList before adding, so the pair can be appended
        // whatever kind of list the pool currently holds.
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece, weight));
        // The field is reassigned to the copy, so code holding the old list does not see the new
        // pair.
        pool.f_210559_ = listOfPieceEntries;
    }

    /**
     * ServerAboutToStartEvent fires before worlds load, so the pools are already extended when the
     * first village is placed.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // orElseThrow makes a missing template pool registry fail server startup with
        // NoSuchElementException instead of skipping the additions.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        // Template ids are written in full with this namespace, while the pool ids stay in the
        // default one.
        String vRPrefix = "villagerevival:";

        //plains

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/terminators"), vRPrefix+"village/plains/streets/plains_terminator_02",  10);
        // Each plains terminator has weight 10, so the three entries add 30 slots to the
        // terminators pool.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/terminators"), vRPrefix+"village/plains/streets/plains_terminator_03",  10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/terminators"), vRPrefix+"village/plains/streets/plains_terminator_04",  10);

        // The plains streets pool gains 741 slots from these entries: corners 60+60+20=140,
        // crossroads 50+50+61+10+10+10=191, straights 6×60=360 and the turn 50.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_corner_01",  60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_corner_02",  60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_corner_03",  20);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_01", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_02", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_03", 61);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_04", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_05", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_crossroad_06", 10);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_01", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_02", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_03", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_04", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_05", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_straight_06", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/streets"), vRPrefix+"village/plains/streets/plains_turn_01",     50);


        //taiga

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/terminators"), vRPrefix+"village/taiga/streets/taiga_terminator_01",  10);
        // The four taiga terminators at weight 10 each add 40 slots to the taiga terminators pool.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/terminators"), vRPrefix+"village/taiga/streets/taiga_terminator_02",  10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/terminators"), vRPrefix+"village/taiga/streets/taiga_terminator_03",  10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/terminators"), vRPrefix+"village/taiga/streets/taiga_terminator_04",  10);

        // The taiga streets pool gains 700 slots from these entries: corners 120, crossroads
        // 50+55+55+20+20+20=220, straights 60+5×50=310 and the turn 50.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_corner_01",  50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_corner_02",  50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_corner_03",  20);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_01", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_02", 55);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_03", 55);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_04", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_05", 20);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_crossroad_06", 20);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_01", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_02", 60);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_03", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_04", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_05", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_straight_06", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/streets"), vRPrefix+"village/taiga/streets/taiga_turn_01",     50);

    }
}
