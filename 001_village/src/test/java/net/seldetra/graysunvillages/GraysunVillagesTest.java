/*
 * Starts the mod through Server.start in forge mode against the world file and checks the plains
 * village pools it fills. Each test builds a fresh server and reads a pool with Server.entries,
 * which gives one line per weighted pair. assertPieces holds the shared rules of piece count,
 * namespace, projection and equal weight and copies, while assertEquals pins whole pools and their
 * order. The last test takes a pool out of the world file and expects the other pools to fill all
 * the same.
 */
package net.seldetra.graysunvillages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Server;

/** Starts the mod as Forge would and reads the village pools of the started server. */
class GraysunVillagesTest {
    /**
     * Both paths resolve against the working directory, so the tests expect to run from the module
     * folder, with target/classes already built and the stubs folder beside it.
     */
    private static final Path MOD = Path.of("target/classes");
    private static final Path WORLD = Path.of("../stubs/world.txt");

    /** The pool holds count pieces, each placed with the projection and in the element list as often as its weight. */
    private static List<String> assertPieces(MinecraftServer server, String pool, int count, String projection) {
        List<String> entries = Server.entries(server, pool);
        assertEquals(count, entries.size(), entries::toString);
        for (String entry : entries) {
            // The backreference makes copies equal weight, so weight=60 copies=60 passes while
            // weight=60 copies=59 fails; \S+ accepts any piece path without spaces in the mod's
            // namespace.
            assertTrue(entry.matches("graysunvillages:\\S+ " + projection + " weight=(\\d+) copies=\\1"), entry);
        }
        return entries;
    }

    @Test
    void serverStartAddsTheStreetPieces() throws Exception {
        MinecraftServer server = Server.start("forge", MOD, WORLD);
        // Because this is an exact list, these three terminators must be the only pairs and in
        // this order, and comparing whole lines also checks weight and copies without
        // assertPieces.
        assertEquals(List.of("graysunvillages:gs_terminator_02 TERRAIN_MATCHING weight=10 copies=10",
                        "graysunvillages:gs_terminator_03 TERRAIN_MATCHING weight=10 copies=10",
                        "graysunvillages:gs_terminator_04 TERRAIN_MATCHING weight=10 copies=10"),
                Server.entries(server, "minecraft:village/plains/terminators"));
        List<String> streets = assertPieces(server, "minecraft:village/plains/streets", 16, "TERRAIN_MATCHING");
        assertTrue(streets.containsAll(List.of("graysunvillages:gs_corner_01 TERRAIN_MATCHING weight=60 copies=60",
                "graysunvillages:gs_crossroad_06 TERRAIN_MATCHING weight=20 copies=20",
                "graysunvillages:gs_turn_01 TERRAIN_MATCHING weight=50 copies=50")), streets::toString);
    }

    @Test
    void serverStartAddsTheBuildings() throws Exception {
        MinecraftServer server = Server.start("forge", MOD, WORLD);
        assertEquals(List.of("graysunvillages:gs_meeting_point_1 RIGID weight=900 copies=900",
                        "graysunvillages:gs_meeting_point_3 RIGID weight=900 copies=900",
                        "graysunvillages:gs_meeting_point_5 RIGID weight=900 copies=900",
                        "graysunvillages:gs_fountain_1 RIGID weight=900 copies=900"),
                Server.entries(server, "minecraft:village/plains/town_centers"));
        assertTrue(assertPieces(server, "minecraft:village/plains/decor", 6, "RIGID")
                .contains("graysunvillages:gs_cart RIGID weight=1 copies=1"));
        assertTrue(assertPieces(server, "minecraft:village/plains/houses", 26, "RIGID")
                .contains("graysunvillages:gs_library_1 RIGID weight=275 copies=275"));
    }

    @Test
    void aWorldWithoutAPoolGetsTheOtherPieces(@TempDir Path dir) throws Exception {
        Path world = dir.resolve("world.txt");
        // Copies the world file without the line ending in plains/terminators, so that pool never
        // exists; the start must still succeed, and the streets and town centers keep their counts
        // of 16 and 4.
        Files.write(world, Files.readAllLines(WORLD).stream().filter(line -> !line.endsWith("plains/terminators")).toList());
        MinecraftServer server = Server.start("forge", MOD, world);
        assertPieces(server, "minecraft:village/plains/streets", 16, "TERRAIN_MATCHING");
        assertPieces(server, "minecraft:village/plains/town_centers", 4, "RIGID");
    }
}
