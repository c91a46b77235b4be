/*
 * Adds the mod's meeting points, fountain, decor, houses, workplaces, farms and other buildings to
 * the vanilla plains town_centers, decor and houses pools when ServerAboutToStartEvent fires. The
 * handler takes the template pool and processor list registries from the server and calls the
 * helper once per piece, with a pool id, a template id and a weight. The helper matches the one in
 * StreetAddition except that its pieces use RIGID projection. Both classes handle the same event
 * and touch plains pools, but each adds to different pools.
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
 * Registration on the Forge event bus comes from this annotation alone; the class has only static
 * members and is not instantiated here.
 */
@Mod.EventBusSubscriber(modid = "villagerevival")
public class VillageAddition
{
    /**
     * Same key as in StreetAddition, kept as a separate constant, so changing it here does not
     * affect the street pieces.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft", "empty"));

    /**
     * Writes one piece into the pool named poolRL: weight copies go into the expanded list and one
     * (piece, weight) pair goes into the weighted list, so the two stay consistent for this piece.
     * A weight of zero or below leaves the expanded list unchanged but still records the pair.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL, String nbtPieceRL, int weight) {
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);
        // Every id passed in by the handler names a vanilla plains pool; if the lookup gives null,
        // the piece is skipped.
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);

        // Returning here, before either list is touched, means a missing pool causes no error, no
        // log and no partial change.
        if (pool == null) return;

        // RIGID places the template as built rather than bent to the terrain, whereas
        // StreetAddition uses TERRAIN_MATCHING for its street pieces.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);

        // Repeat the piece so random picks from the pool honour its weight
        for (int i = 0; i < weight; i++) {
            // Each piece costs weight list entries: the four town center weights of 900 put 3600
            // references into one pool.
            pool.f_210560_.add(piece);
        }

        // Also record it among the pool's raw weighted entries
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece, weight));
        pool.f_210559_ = listOfPieceEntries;

    }

    /**
     * Called on every server start. Each call appends again to the pools it finds, with no check
     * for pieces that are already present.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // Either lookup throws NoSuchElementException through orElseThrow if the registry is
        // absent, and in that case no piece is added.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        // Four town centers at 900 each add 3600 copies to town_centers, all equally likely among
        // the added ones.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:vrp_meeting_point_1", 900);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:vrp_meeting_point_2", 900);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:vrp_meeting_point_3", 900);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:vrp_fountain_1", 900);

        // Decor adds 28 copies: lamps at 10 each, haybale 3, cart and dead tree 2 each, crafting
        // table 1. A lamp is therefore ten times as likely as the crafting table.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_lamp_1", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_lamp_2", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_cart", 2);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_crafting_table", 1);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_dead_tree", 2);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:vrp_accessory_haybale", 3);

        // vrp_accessory_1 goes to the houses pool, not to decor, with weight 50.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_accessory_1", 50);

        // The houses pool gains 6926 copies in all. The eight small houses alone give 1475: three
        // at 150, four at 200 and one at 225.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_2", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_3", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_4", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_5", 225);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_6", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_7", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_house_8", 200);

        // The two medium houses and the big house add 200 copies each, 600 together.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_medium_house_1", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_medium_house_2", 200);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_big_house_1", 200);

        // Workplace buildings use 150 or 250: armorer, mason, tannery and weaponsmith at 150, the
        // other seven at 250, for 2350 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_armorer_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_cartographer_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_fletcher_house_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_masons_house_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_tannery_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_weaponsmith_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_tool_smith_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_butcher_shop_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_butcher_shop_2", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_fisher_cottage_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_shepherds_house_1", 250);

        // The stables add 500 copies and the animal pens 450.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_stable_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_stable_2", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_animal_pen_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_animal_pen_2", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_animal_pen_3", 150);

        // Libraries at 275 and temples at 250 are weighted above the small houses, whose weights
        // top out at 225.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_library_1", 275);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_library_2", 275);

        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_temple_3", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_temple_4", 250);

        // Farms add 451 copies; vrp_large_farm_1 at 251 is about two and a half times as likely as
        // either small farm at 100.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_farm_1", 100);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_small_farm_2", 100);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:vrp_large_farm_1", 251);
    }

}
