/*
 * Adds this mod's town centers, decorations and buildings to the plains village jigsaw pools when
 * a server is about to start. The event handler resolves the template-pool and processor-list
 * registries and then calls addBuildingToPool once per template, grouped by target pool. Each call
 * creates a rigid single-piece element with the empty processor list. It adds weight copies of
 * that element to one of the pool's collections and appends an element/weight pair to the other.
 * Pieces whose pool cannot be found are skipped without any error.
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

/**
 * Registered on the Forge event bus under the graysunvillages mod id, so the static handler below
 * runs without an instance. It runs alongside the handler in the street class.
 */
@Mod.EventBusSubscriber(modid = "graysunvillages")
public class VillageAddition {

    //Prefix pool: village/plains/
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft","empty"));

    /**
     * Resolves the pool for poolRL and, if it exists, adds the named template with the given
     * weight. The same weight is used as the number of repeated copies and as the value stored in
     * the new pair.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,
                                          Registry<StructureProcessorList> processorListRegistry,
                                          ResourceLocation poolRL,
                                          String nbtPieceRL,
                                          int weight) {

        // Every piece shares the holder registered as minecraft:empty. It is fetched again on each
        // call rather than once per handler.
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);

        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // A missing pool ends this call quietly, so a wrong path drops just that one piece.
        if(pool == null) return;

        // RIGID keeps the template as one flat block at its placement height. This differs from
        // the street pieces, which use TERRAIN_MATCHING to follow the ground.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL,emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);

        // With weight 900 the loop adds the same piece object 900 times. Zero or a negative weight
        // adds no copies.
        for(int i = 0; i < weight; i++){
            pool.f_210560_.add(piece);
        }

        // The pair list is rebuilt as a new ArrayList holding the old pairs plus the new one, and
        // the field is then pointed at it, so the previous list object is never changed.
        List<Pair<StructurePoolElement,Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece,weight));
        pool.f_210559_ = listOfPieceEntries;
    }

    /**
     * Runs on every ServerAboutToStartEvent and modifies the pools held in that server's registry
     * access.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // If either registry is absent, orElseThrow throws NoSuchElementException and no pieces
        // are added.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        //town centers
        // Four centers at 900 each put 3600 copies into town_centers. Their share against the
        // vanilla entries depends on the weights already in that pool.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/town_centers"),"graysunvillages:gs_meeting_point_1",900);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/town_centers"),"graysunvillages:gs_meeting_point_3",900);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/town_centers"),"graysunvillages:gs_meeting_point_5",900);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/town_centers"),"graysunvillages:gs_fountain_1",900);

        //decor
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_lamp",10);
        // The two lamps at 10 copies each make up 20 of the 34 decor copies added here. Each lamp
        // is ten times as likely as gs_cart at 1 to be chosen.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_accessory_lamp_b",10);

        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_cart",1);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_craftingtable",1);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_tree",2);
        // gs_haybale matches the lamps at 10, while gs_tree at 2 is twice as likely as gs_cart or
        // gs_craftingtable.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/decor"),"graysunvillages:gs_haybale",10);


        //houses
        // Weights in this group only matter relative to each other and to the existing entries.
        // For example, gs_library_1 at 275 gets about 1.8 times as many copies as gs_small_house_2
        // at 150.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_accessory_1",10);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_house_2",150);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_house_2_b",200);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_house_4",200);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_house_5",225);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_house_8",200);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_medium_house_1",200);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_big_house_1",200);

        // The eight entries above add 1385 copies, this block adds 800 more, and all the house
        // entries together total 5061 copies in the houses pool.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_armorer_1",150);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_butcher_shop_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_cartographer_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_animal_pen_2",150);

        // This run of ten entries adds 2225 copies. gs_library_1 at 275 is the heaviest of them,
        // and the 150 entries get a bit more than half the chance of the 250 ones.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_fisher_cottage_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_fletcher_house_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_library_1",275);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_masons_house_1",150);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_shepherds_house_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_stable_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_tannery_1",150);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_temple_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_tool_smith_1",250);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_weaponsmith_1",150);

        // gs_large_farm_1 at 251 is weighted about 2.5 times each small farm at 100. Together the
        // three farms add 451 copies.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_farm_1",100);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_small_farm_1_b",100);
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_large_farm_1",251);

        // gs_shepherds_house is a different template name from gs_shepherds_house_1, so it becomes
        // a separate entry with its own 200 copies rather than adding to the earlier one.
        addBuildingToPool(templatePoolRegistry,processorListRegistry,new ResourceLocation("village/plains/houses"),"graysunvillages:gs_shepherds_house",200);


    }
}
