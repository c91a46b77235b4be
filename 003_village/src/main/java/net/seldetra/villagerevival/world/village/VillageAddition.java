/*
 * Adds this mod's building pieces to the game's plains and taiga village template pools when the
 * server is about to start. The handler fetches the template-pool and processor-list registries
 * from the server's registry access. It then calls addBuildingToPool once per piece, passing a
 * target pool id, a piece id and an integer weight. That helper builds one rigid single-pool
 * element tied to the minecraft:empty processor list. It writes the element into two fields of the
 * pool object in place: weight copies go into f_210560_, and a (piece, weight) pair goes onto
 * f_210559_.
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
public class VillageAddition {

    /**
     * This key looks up minecraft:empty in Registry.f_122883_, the same registry the handler
     * fetches as processorListRegistry. Every piece built by addBuildingToPool is attached to the
     * holder for this one key, so all added pieces share one processor list.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registry.f_122883_,
            new ResourceLocation("minecraft", "empty"));

    /**
     * Appends one piece to the pool named by poolRL, using weight both as a repeat count and as a
     * stored number. Nothing checks whether the piece is already present, so two calls with the
     * same arguments leave two sets of entries. A weight of zero or below adds no copies to
     * f_210560_ but still records the pair with that weight. nbtPieceRL is handed as a string to
     * the element factory and is not checked here.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,
                                          Registry<StructureProcessorList> processorListRegistry,
                                          ResourceLocation poolRL,
                                          String nbtPieceRL,
                                          int weight){

        // The holder is fetched before the pool check, so this lookup runs even when the pool
        // turns out to be absent; its only use is building the element below.
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_206081_(EMPTY_PROCESSOR_LIST_KEY);

        // Grab the pool we want to add to
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // An unknown pool id ends the call quietly, with no exception, no log and nothing added,
        // so a mistyped pool location just yields no new buildings.
        if (pool == null) return;

        // Get the NBT Piece and add it to the pool a number of times equal to its weight
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);
        // The element is built once and the same object is added weight times. For example, weight
        // 3 gives three references to one element in f_210560_, not three separate elements, and
        // plains_large_farm_1 at 251 gives 251 references.
        for (int i = 0; i < weight; i++) {
            pool.f_210560_.add(piece);
        }

        // Get access to the corresponding list of pieces and place our piece inside along with its weight
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        // The pool's current f_210559_ contents were copied into a new ArrayList just above, so
        // this add goes into a list this method created, not the one the pool held. The pair keeps
        // the weight as given, so both fields carry the same number for the piece.
        listOfPieceEntries.add(new Pair<>(piece, weight));
        // Reassigning the field swaps in the whole copy with the new pair at its end. Earlier
        // calls' pairs survive because each call copies whatever the field holds at that moment.
        pool.f_210559_ = listOfPieceEntries;
    }

    /**
     * Runs on ServerAboutToStartEvent, when the server's registry access can be read. The calls
     * below run in source order, each appending to its pool after the previous one.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {
        // Both registries come from the same registry access. If one is missing, orElseThrow stops
        // the handler with an exception before any piece is added, unlike a missing pool, which is
        // skipped one piece at a time.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
        // This registry is needed only so addBuildingToPool can resolve EMPTY_PROCESSOR_LIST_KEY
        // for each piece.
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registry.f_122883_).orElseThrow();

        /*  plains */
        // meeting point
        // Weights only compare within one pool. The four town centers at 900 are equally likely
        // relative to each other.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:village/plains/houses/plains_meeting_point_1", 900);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:village/plains/houses/plains_meeting_point_2", 900);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:village/plains/houses/plains_meeting_point_3", 900);
        // plains_fountain_1 goes into the town_centers pool beside the meeting points, so these
        // four calls add 4 × 900 = 3600 copies there.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/town_centers"), "villagerevival:village/plains/houses/plains_fountain_1", 900);
        
        // decor
        // Decor weights are small. The two lamps at 10 each appear ten times as often as the cart
        // or crafting table at 1.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_lamp_1", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_lamp_2", 10);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_cart", 1);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_crafting_table", 1);
        // Dead tree and haybale at 2 each have twice the cart's weight of 1 and a fifth of a
        // lamp's 10.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_dead_tree", 2);
        // The six plains decor calls add 10 + 10 + 1 + 1 + 2 + 2 = 26 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/decor"), "villagerevival:village/plains/houses/plains_accessory_haybale", 2);

        // houses
        // Example: in the plains houses pool, a piece at 250, such as the cartographer, is picked
        // about 5 times for every 3 picks of a small house at 150.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_accessory_1", 50);
        // plains_accessory_1 on the line above goes into the houses pool, not decor. There its 50
        // sits beside houses at 150, three times its weight.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_2", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_3", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_4", 200);
        // small_house_5 at 225 falls between the 200 group and the 250 buildings; against
        // small_house_1 at 150 that is a 3 to 2 weight ratio.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_5", 225);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_6", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_7", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_house_8", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_medium_house_1", 200);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_medium_house_2", 200);
        // Up to here the plains houses pool has received 50 + 3×150 + 200 + 225 + 3×200 + 2×200 +
        // 200 = 2125 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_big_house_1", 200);

        // professions
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_armorer_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_cartographer_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_fletcher_house_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_masons_house_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_tannery_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_weaponsmith_1", 150);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_tool_smith_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_butcher_shop_1", 250);
        // The two butcher shops at 250 each together put 500 copies of butcher pieces into the
        // pool.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_butcher_shop_2", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_fisher_cottage_1", 250);
        // The eleven plains profession calls add 150 + 250 + 250 + 150 + 150 + 150 + 5×250 = 2350
        // copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_shepherds_house_1", 250);

        // animals
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_stable_1", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_stable_2", 250);
        // animal_pen_1 at 40 is the smallest plains houses weight here, so a stable at 250 has
        // 6.25 times its weight.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_animal_pen_1", 40);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_animal_pen_2", 150);
        // The five plains animal calls add 250 + 250 + 40 + 150 + 150 = 840 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_animal_pen_3", 150);

        // Misc buildings
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_library_1", 275);
        // The libraries at 275 carry the highest plains houses weight; against a temple at 250
        // that is an 11 to 10 ratio.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_library_2", 275);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_temple_3", 250);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_temple_4", 250);

        // Farms
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_farm_1", 50);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_small_farm_2", 100);
        // large_farm_1 at 251 gets one copy more than each 250 piece. With the farms adding 50 +
        // 100 + 251 = 401, the plains houses pool receives 2125 + 2350 + 840 + 1050 + 401 = 6766
        // copies from this handler.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/plains/houses"), "villagerevival:village/plains/houses/plains_large_farm_1", 251);


        /* taiga */
        // Taiga entries go into the taiga pools, so their weights compete only with other taiga
        // pieces, never with the plains ones above.
        // meeting point
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/town_centers"), "villagerevival:village/taiga/houses/taiga_meeting_point_1", 900);    
        // The two taiga town centers add 2 × 900 = 1800 copies. The single taiga decor call below
        // adds 3 copies of the cart.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/town_centers"), "villagerevival:village/taiga/houses/taiga_meeting_point_2", 900); 

        // decor
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/decor"), "villagerevival:village/taiga/houses/taiga_decoration_cart_1", 3); 

        // houses
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_house_1", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_house_2", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_house_3", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_house_4", 200); 
        // Taiga small houses follow the plains weights: three at 150, then 200, then 225 for
        // small_house_5.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_house_5", 225); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_medium_house_1", 200); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_medium_house_2", 200); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_medium_house_3", 200); 
        // The nine taiga house calls add 3×150 + 200 + 225 + 4×200 = 1675 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_medium_house_4", 200); 

        // professions
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_armorer_1", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_armorer_2", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_cartographer_1", 250); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_fletcher_house_1", 250); 
        // Taiga mason and tannery use 200, where the plains versions use 150.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_masons_house_1", 200); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_tannery_1", 200); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_weaponsmith_1", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_weaponsmith_2", 150); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_tool_smith_1", 250); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_butcher_shop_1", 250); 
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_fisher_cottage_1", 250); 
        // The twelve taiga profession calls add 4×150 + 2×200 + 6×250 = 2500 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_shepherds_house_1", 250); 

        // animals
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_animal_pen_1", 150); 
        // The two taiga pens at 150 add 300 copies; no taiga pen uses the low 40 given to
        // plains_animal_pen_1.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_animal_pen_2", 150); 

        // Misc buildings
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_library_1", 250); 
        // In taiga the temple, not the library, gets 275, an 11 to 10 ratio over the library at
        // 250; the two add 525 copies.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_temple_1", 275); 

        // Farms
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_small_farm_1", 100);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_large_farm_1", 100);
        // large_farm_2 at 251 is one above the 250 pieces, while the other two taiga farms stay at
        // 100, so the farms add 451. The taiga houses pool receives 1675 + 2500 + 300 + 525 + 451
        // = 5451 copies in all.
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("minecraft:village/taiga/houses"), "villagerevival:village/taiga/houses/taiga_large_farm_2", 251);

    }
}
