/*
 * Starts the mod in forge mode against the world file and checks the plains and the taiga village
 * pools it fills. Each test builds a fresh server and reads pools with Server.entries.
 * assertPieces checks piece count, namespace, projection and that copies match weight, while
 * assertEquals pins whole pools where their exact pairs and order matter. The last test removes
 * every taiga pool from the world file and expects the plains pools to fill unchanged.
 */
package net.seldetra.villagerevival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Server;

/** Starts the mod as Forge would and reads the plains and taiga pools of the started server. */
class VillageRevivalTest {
    /**
     * Resolved against the working directory, so the tests run from the module folder after
     * target/classes is built.
     */
    private static final Path MOD = Path.of("target/classes");
    private static final Path WORLD = Path.of("../stubs/world.txt");

    /** The pool holds count pieces, each placed with the projection and in the element list as often as its weight. */
    private static List<String> assertPieces(MinecraftServer server, String pool, int count, String projection) {
        List<String> entries = Server.entries(server, pool);
        assertEquals(count, entries.size(), entries::toString);
        for (String entry : entries) {
            // The backreference makes copies equal weight: weight=61 copies=61 passes, and
            // weight=61 copies=60 fails.
            assertTrue(entry.matches("villagerevival:\\S+ " + projection + " weight=(\\d+) copies=\\1"), entry);
        }
        return entries;
    }

    @Test
    void serverStartAddsThePlainsAndTaigaStreets() throws Exception {
        MinecraftServer server = Server.start("forge", MOD, WORLD);
        // The plains terminators are expected under village/plains/streets as 02 to 04, alone and
        // in this order.
        assertEquals(List.of("villagerevival:village/plains/streets/plains_terminator_02 TERRAIN_MATCHING weight=10 copies=10",
                        "villagerevival:village/plains/streets/plains_terminator_03 TERRAIN_MATCHING weight=10 copies=10",
                        "villagerevival:village/plains/streets/plains_terminator_04 TERRAIN_MATCHING weight=10 copies=10"),
                Server.entries(server, "minecraft:village/plains/terminators"));
        assertTrue(assertPieces(server, "minecraft:village/plains/streets", 16, "TERRAIN_MATCHING")
                .contains("villagerevival:village/plains/streets/plains_crossroad_03 TERRAIN_MATCHING weight=61 copies=61"));
        // The taiga terminators hold four pairs against the three of plains, and only
        // taiga_terminator_01 among them is checked by name.
        assertTrue(assertPieces(server, "minecraft:village/taiga/terminators", 4, "TERRAIN_MATCHING")
                .contains("villagerevival:village/taiga/streets/taiga_terminator_01 TERRAIN_MATCHING weight=10 copies=10"));
        assertTrue(assertPieces(server, "minecraft:village/taiga/streets", 16, "TERRAIN_MATCHING")
                .contains("villagerevival:village/taiga/streets/taiga_straight_02 TERRAIN_MATCHING weight=60 copies=60"));
    }

    @Test
    void serverStartAddsThePlainsAndTaigaBuildings() throws Exception {
        MinecraftServer server = Server.start("forge", MOD, WORLD);
        assertTrue(assertPieces(server, "minecraft:village/plains/town_centers", 4, "RIGID")
                .contains("villagerevival:village/plains/houses/plains_fountain_1 RIGID weight=900 copies=900"));
        assertTrue(assertPieces(server, "minecraft:village/plains/decor", 6, "RIGID")
                .contains("villagerevival:village/plains/houses/plains_accessory_lamp_1 RIGID weight=10 copies=10"));
        assertTrue(assertPieces(server, "minecraft:village/plains/houses", 35, "RIGID")
                .contains("villagerevival:village/plains/houses/plains_animal_pen_1 RIGID weight=40 copies=40"));
        // These exact lists require the taiga town centers to hold only the two meeting points, at
        // 900 each, and the taiga decor to hold only the cart, at 3.
        assertEquals(List.of("villagerevival:village/taiga/houses/taiga_meeting_point_1 RIGID weight=900 copies=900",
                        "villagerevival:village/taiga/houses/taiga_meeting_point_2 RIGID weight=900 copies=900"),
                Server.entries(server, "minecraft:village/taiga/town_centers"));
        assertEquals(List.of("villagerevival:village/taiga/houses/taiga_decoration_cart_1 RIGID weight=3 copies=3"),
                Server.entries(server, "minecraft:village/taiga/decor"));
        assertTrue(assertPieces(server, "minecraft:village/taiga/houses", 28, "RIGID")
                .contains("villagerevival:village/taiga/houses/taiga_large_farm_2 RIGID weight=251 copies=251"));
    }

    @Test
    void aWorldWithoutTaigaPoolsGetsThePlainsPieces(@TempDir Path dir) throws Exception {
        Path world = dir.resolve("world.txt");
        // Drops every line containing /taiga/, so none of the taiga pools exist; the start must
        // still succeed, and plains keeps 16 streets and 35 houses.
        Files.write(world, Files.readAllLines(WORLD).stream().filter(line -> !line.contains("/taiga/")).toList());
        MinecraftServer server = Server.start("forge", MOD, world);
        assertPieces(server, "minecraft:village/plains/streets", 16, "TERRAIN_MATCHING");
        assertPieces(server, "minecraft:village/plains/houses", 35, "RIGID");
    }
}
