/*
 * Groups vanilla block ids into families of interchangeable blocks and answers which family a
 * given block belongs to. The first static block fills FAMILIES with id lists, using wood for wood
 * sets and stone for explicit lists. The second resolves each id against the Forge block registry
 * in the minecraft namespace and indexes the results in LOOKUP. Resolution happens once, when the
 * class initializes, so the families reflect the registry as it is at that moment. getFamily and
 * hasFamily only read LOOKUP.
 */
package com.yourname.examplemod.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockVariants {

    // Every list in here is a group of interchangeable blocks.
    private static final List<List<String>> FAMILIES = new ArrayList<>();

    /**
     * Builds one family from a wood name and appends it, choosing one of three id patterns.
     * Example: wood("oak") gives oak_log, oak_wood, stripped_oak_log, stripped_oak_wood,
     * oak_planks and eight shaped pieces, 13 ids.
     */
    private static void wood(String w) {
        boolean isNether   = w.equals("crimson") || w.equals("warped");
        boolean isBamboo   = w.equals("bamboo");

        List<String> f = new ArrayList<>();
        // crimson and warped use stem and hyphae in place of log and wood, and also give 13 ids.
        if (isNether) {
            f.addAll(Arrays.asList(
                    w + "_stem",           w + "_hyphae",
                    "stripped_" + w + "_stem", "stripped_" + w + "_hyphae",
                    w + "_planks",         w + "_slab",           w + "_stairs",
                    w + "_fence",          w + "_fence_gate",
                    w + "_door",           w + "_trapdoor",
                    w + "_pressure_plate", w + "_button"
            ));
        } else if (isBamboo) {
            // Bamboo ids are fixed strings: the base is bamboo_block rather than a log, and three
            // mosaic pieces are added, 14 ids in all.
            f.addAll(Arrays.asList(
                    "bamboo_block",        "stripped_bamboo_block",
                    "bamboo_planks",       "bamboo_slab",         "bamboo_stairs",
                    "bamboo_fence",        "bamboo_fence_gate",
                    "bamboo_door",         "bamboo_trapdoor",
                    "bamboo_pressure_plate","bamboo_button",
                    "bamboo_mosaic",       "bamboo_mosaic_slab",  "bamboo_mosaic_stairs"
            ));
        } else {
            f.addAll(Arrays.asList(
                    w + "_log",            w + "_wood",
                    "stripped_" + w + "_log","stripped_" + w + "_wood",
                    w + "_planks",         w + "_slab",           w + "_stairs",
                    w + "_fence",          w + "_fence_gate",
                    w + "_door",           w + "_trapdoor",
                    w + "_pressure_plate", w + "_button"
            ));
        }
        // Appended unfiltered; ids that do not exist are dropped only at resolution time.
        FAMILIES.add(f);
    }

    /**
     * Each vararg id becomes one member in the given order; Arrays.asList gives a fixed-size list,
     * which suffices because the list is only iterated afterwards.
     */
    private static void stone(String key, String... ids) {
        FAMILIES.add(Arrays.asList(ids));
    }

    // Register all families here. Blocks missing in this version are silently skipped.
    static {
        // ----------------------------------------------------------------
        // Wood families: planks/slabs/stairs/fences/doors/etc. of one wood type.
        // ----------------------------------------------------------------
        wood("oak");
        // The order of these calls sets the order of FAMILIES, which matters when a block appears
        // in two families: the later family wins in LOOKUP.
        wood("spruce");
        wood("birch");
        wood("jungle");
        wood("acacia");
        wood("dark_oak");
        wood("mangrove");
        wood("cherry");
        wood("bamboo");
        wood("crimson");
        wood("warped");

        // ----------------------------------------------------------------
        // Stone families.
        // Each line is a distinct visual texture group; all members of a line
        // form one family.
        // ----------------------------------------------------------------

        // Cobblestone / stone - the most common base blocks
        stone("stone",
                "stone", "stone_slab", "stone_stairs",
                "stone_bricks", "stone_brick_slab", "stone_brick_stairs", "stone_brick_wall",
                "cobblestone",  "cobblestone_slab",  "cobblestone_stairs",  "cobblestone_wall",
                "mossy_cobblestone", "mossy_cobblestone_slab", "mossy_cobblestone_stairs", "mossy_cobblestone_wall",
                "mossy_stone_bricks", "mossy_stone_brick_slab", "mossy_stone_brick_stairs", "mossy_stone_brick_wall",
                "cracked_stone_bricks", "chiseled_stone_bricks",
                "smooth_stone", "smooth_stone_slab"
        );

        // Granite
        stone("granite",
                "granite", "granite_slab", "granite_stairs", "granite_wall",
                "polished_granite", "polished_granite_slab", "polished_granite_stairs"
        );

        // Diorite
        stone("diorite",
                "diorite", "diorite_slab", "diorite_stairs", "diorite_wall",
                "polished_diorite", "polished_diorite_slab", "polished_diorite_stairs"
        );

        // Andesite
        stone("andesite",
                "andesite", "andesite_slab", "andesite_stairs", "andesite_wall",
                "polished_andesite", "polished_andesite_slab", "polished_andesite_stairs"
        );

        // Deepslate
        stone("deepslate",
                "deepslate", "cobbled_deepslate", "cobbled_deepslate_slab", "cobbled_deepslate_stairs", "cobbled_deepslate_wall",
                "polished_deepslate", "polished_deepslate_slab", "polished_deepslate_stairs", "polished_deepslate_wall",
                "deepslate_bricks", "deepslate_brick_slab", "deepslate_brick_stairs", "deepslate_brick_wall",
                "deepslate_tiles", "deepslate_tile_slab", "deepslate_tile_stairs", "deepslate_tile_wall",
                "chiseled_deepslate", "cracked_deepslate_bricks", "cracked_deepslate_tiles"
        );

        // Sandstone
        stone("sandstone",
                "sandstone", "sandstone_slab", "sandstone_stairs", "sandstone_wall",
                "smooth_sandstone", "smooth_sandstone_slab", "smooth_sandstone_stairs",
                "chiseled_sandstone", "cut_sandstone", "cut_sandstone_slab"
        );

        // Red sandstone
        stone("red_sandstone",
                "red_sandstone", "red_sandstone_slab", "red_sandstone_stairs", "red_sandstone_wall",
                "smooth_red_sandstone", "smooth_red_sandstone_slab", "smooth_red_sandstone_stairs",
                "chiseled_red_sandstone", "cut_red_sandstone", "cut_red_sandstone_slab"
        );

        // Blackstone
        stone("blackstone",
                "blackstone", "blackstone_slab", "blackstone_stairs", "blackstone_wall",
                "polished_blackstone", "polished_blackstone_slab", "polished_blackstone_stairs", "polished_blackstone_wall",
                "polished_blackstone_bricks", "polished_blackstone_brick_slab", "polished_blackstone_brick_stairs", "polished_blackstone_brick_wall",
                "gilded_blackstone", "chiseled_polished_blackstone"
        );

        // Prismarine
        stone("prismarine",
                "prismarine", "prismarine_slab", "prismarine_stairs", "prismarine_wall",
                "prismarine_bricks", "prismarine_brick_slab", "prismarine_brick_stairs",
                "dark_prismarine", "dark_prismarine_slab", "dark_prismarine_stairs"
        );

        // Brick (clay bricks, distinct from stone bricks)
        stone("brick",
                "bricks", "brick_slab", "brick_stairs", "brick_wall"
        );

        // Nether brick
        stone("nether_brick",
                "nether_bricks", "nether_brick_slab", "nether_brick_stairs", "nether_brick_wall",
                "red_nether_bricks", "red_nether_brick_slab", "red_nether_brick_stairs", "red_nether_brick_wall",
                "cracked_nether_bricks", "chiseled_nether_bricks"
        );

        // End stone
        stone("end_stone",
                "end_stone", "end_stone_bricks", "end_stone_brick_slab", "end_stone_brick_stairs", "end_stone_brick_wall"
        );

        // Mud bricks
        stone("mud_brick",
                "mud_bricks", "mud_brick_slab", "mud_brick_stairs", "mud_brick_wall"
        );

        // Tuff
        stone("tuff",
                "tuff", "tuff_slab", "tuff_stairs", "tuff_wall",
                "polished_tuff", "polished_tuff_slab", "polished_tuff_stairs", "polished_tuff_wall",
                "tuff_bricks", "tuff_brick_slab", "tuff_brick_stairs", "tuff_brick_wall",
                "chiseled_tuff", "chiseled_tuff_bricks"
        );

        // Copper unwaxed (group covers all oxidation stages)
        stone("copper",
                "copper_block", "cut_copper", "cut_copper_slab", "cut_copper_stairs",
                "exposed_copper", "exposed_cut_copper", "exposed_cut_copper_slab", "exposed_cut_copper_stairs",
                "weathered_copper", "weathered_cut_copper", "weathered_cut_copper_slab", "weathered_cut_copper_stairs",
                "oxidized_copper", "oxidized_cut_copper", "oxidized_cut_copper_slab", "oxidized_cut_copper_stairs"
        );
    }

    /**
     * Maps each member block to its family list. It sits above the resolving static block that
     * fills it, because initializers run in source order.
     */
    private static final Map<Block, List<Block>> LOOKUP = new HashMap<>();

    static {
        // Runs after FAMILIES is complete, since the static block above executes first.
        for (List<String> fam : FAMILIES) {
            List<Block> resolved = new ArrayList<>();
            for (String id : fam) {
                // Only the minecraft namespace is searched, so only vanilla ids can be listed.
                Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", id));
                // Null results and results equal to Blocks.f_50016_ are both dropped. Later
                // members shift down: if one id of a 13-id family is dropped, 12 blocks remain and
                // every position after the gap moves by one.
                if (b != null && b != Blocks.f_50016_) resolved.add(b); // skip if not registered
            }
            // A family that resolves to one block or none is not indexed because it offers no
            // alternative. Example: a four-id family with three missing ids leaves one block,
            // which then gets null from getFamily and false from hasFamily.
            if (resolved.size() > 1) {
                for (Block b : resolved) {
                    // Every member maps to the same list object, and a block already mapped by an
                    // earlier family is overwritten here.
                    LOOKUP.put(b, resolved);
                }
            }
        }
    }

    // Returns the family list for a block, or null if the block is not in any family.
    public static List<Block> getFamily(Block block) {
        // Returns the shared list itself, so changing it changes the family for every member.
        return LOOKUP.get(block);
    }

    public static boolean hasFamily(Block block) {
        // Same answer as getFamily(block) != null, because no null value is ever stored.
        return LOOKUP.containsKey(block);
    }
}
