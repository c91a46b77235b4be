package net.seldetra.villagerevival.world.village;

import fzzyhmstrs.structurized_reborn.impl.FabricStructurePoolRegistry;

import net.minecraft.class_2960;
import net.minecraft.class_3785;
import net.minecraft.class_5469;

/**
 * Adds this mod's structure pieces to the vanilla plains village jigsaw pools. Each piece's weight
 * sets how often it is picked against the other entries of the same target pool.
 */
public class VillageAdditions {

	/**
	 * Registers every piece in one pass. Weights only compare within one target pool. The houses
	 * additions total 6926, so plains_small_house_1 at 150 holds about 2.2% of the added houses
	 * weight, before counting entries the pool already holds.
	 */
	public static void registerNewVillageStructures() {
    

    		//plains_meeting_points
    		// The four town center additions weigh 900 each, 3600 together, so any one is as
    		// likely as another among them. Their share of the whole pool depends on the weights
    		// already in it.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/town_centers"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_meeting_point_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			900 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/town_centers"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_meeting_point_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			900 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/town_centers"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_meeting_point_3"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			900 // The weight of this structure inside the target pool.
		);

    		// The nbt path and the target pool are independent. This file sits under houses/ but
    		// is offered only as a town center.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/town_centers"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_fountain_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			900 // The weight of this structure inside the target pool.
		);

    		//plain_accessories
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50 // The weight of this structure inside the target pool.
		);

    		// The decor additions total 28. Each lamp at 10 is picked about 36% of the time among
    		// them, and the crafting table at 1 about 3.6%.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_cart"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			2 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_crafting_table"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			1 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_dead_tree"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			2 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_haybale"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			3 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_lamp_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			10 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/decor"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_accessory_lamp_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			10 // The weight of this structure inside the target pool.
		);

		    //normal_villages
    		// Small houses 1 to 8 weigh 1475 together. Raising one of them lowers the odds of
    		// every other houses entry, not just the small houses.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_3"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_4"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		// At 225, house 5 is the most likely small house, about 3.2% of the added houses
    		// weight.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_5"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			225 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_6"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_7"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_house_8"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		// The medium and big houses add 400 and 200 to the houses pool.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_medium_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_medium_house_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_big_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			200 // The weight of this structure inside the target pool.
		);

		    //job_blocks
    		// Job-site buildings total 1350. The cartographer, fletcher and tool smith at 250 are
    		// each picked five times for every three picks of a 150-weight one.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_armorer_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_cartographer_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_fletcher_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_masons_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_tannery_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_weaponsmith_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_tool_smith_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

		    //food_related
    		// Food buildings carry the largest group weight, 1950: six entries at 250 and three
    		// animal pens at 150.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_butcher_shop_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_butcher_shop_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_fisher_cottage_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_shepherds_house_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_stable_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_stable_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		// The three animal pens share weight 150, so they come up equally often among
    		// themselves.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_animal_pen_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_animal_pen_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_animal_pen_3"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			150 // The weight of this structure inside the target pool.
		);

		    //important_structures
    		// The libraries at 275 are the heaviest single houses entries. Together with the
    		// temples, this group adds 1050.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_library_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			275 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_library_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			275 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_temple_3"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_temple_4"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			250 // The weight of this structure inside the target pool.
		);

		    //farms
    		// The farms add 451. The large farm's 251 is one above the 250 used elsewhere, about a
    		// 0.4% difference in relative odds.
    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_farm_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			100 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_small_farm_2"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			100 // The weight of this structure inside the target pool.
		);

    		FabricStructurePoolRegistry.registerSimple(
    			new class_2960("minecraft:village/plains/houses"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "village/plains/houses/plains_large_farm_1"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			251 // The weight of this structure inside the target pool.
		);


            //Terminators
    		// Terminators use register rather than registerSimple, so the fallback pool and the
    		// last argument are passed here explicitly. All three share weight 10 and are picked
    		// equally often among the added ones.
    		// These ids have no village/plains/houses/ prefix, so their nbt files sit directly
    		// under the structures folder.
		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/terminators"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_terminator_01"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			10, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/terminators"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_terminator_02"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			10, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/terminators"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_terminator_03"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			10, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

            //Streets
    		// The street additions total 700: straights 300, crossroads 210, corners 140 and the
    		// turn 50. gs_corner_01 at 60 is three times as likely as gs_corner_03 at 20.
    		// Every street and terminator passes the same fallback pool and last argument.
    		// Changing them in one call affects only that piece.
    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_corner_01"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			60, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_corner_02"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			60, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_corner_03"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			20, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_01"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_02"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_03"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		// Crossroads 04 to 06 weigh 20, so each is picked at two fifths the rate of crossroads
    		// 01 to 03 at 50.
    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_04"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			20, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_05"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			20, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_crossroad_06"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			20, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_01"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_02"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_03"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_04"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_05"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_straight_06"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

    		// The single turn at 50 matches one straight, about 7% of the added street weight.
    		FabricStructurePoolRegistry.register(
    			new class_2960("minecraft:village/plains/streets"), // The target pool to add this pool element to.
    			new class_2960("villagerevival", "gs_turn_01"), // The path to the nbt file, relative to resources/data/villagerevival/structures.
    			50, // The weight of this structure inside the target pool.
    			class_5469.field_26688, // The id for an empty pool that structures fall back to after their depth is exhausted.
    			class_3785.class_3786.field_16686
    		);

	}

}
