// Stand-in for the host (Minecraft 1.20.1): the game's blocks; any other minecraft id gets a plain block when first asked for.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final Set<String> UNBREAKABLE = Set.of("bedrock", "barrier", "command_block", "chain_command_block", "repeating_command_block");

    /** Makes the block of a minecraft id: TNT primes when lit, floor heads are skulls, the rest are plain. */
    public static Block create(String path) {
        // Every block but the unbreakable ones gets strength 1.5, whereas the game gives each its
        // own, such as 0.5 for dirt and 50 for obsidian.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_().m_60978_(UNBREAKABLE.contains(path) ? -1.0F : 1.5F);
        if (path.equals("tnt")) return new Block(properties) {
            @Override public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) {
                // This is a plain entity of the tnt type with no fuse and no priming sound; the
                // game spawns primed TNT that explodes after 80 ticks.
                Entity primed = new Entity(new EntityType<>("minecraft:tnt", 0.98F, 0.98F), level);
                primed.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                level.m_7967_(primed);
            }
        };
        return path.matches(".*_(skull|head)") && !path.contains("_wall_") ? new SkullBlock(properties) : new Block(properties);
    }

    private static Block b(String path) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(path)); }

    public static final Block f_50016_ = b("air"), f_49992_ = b("sand"), f_49994_ = b("gravel"), f_49995_ = b("gold_ore"),
            f_49996_ = b("iron_ore"), f_49998_ = b("nether_gold_ore"), f_50032_ = b("sticky_piston"), f_50039_ = b("piston"),
            f_50041_ = b("white_wool"), f_50042_ = b("orange_wool"), f_50056_ = b("sponge"), f_50057_ = b("wet_sponge"),
            f_50061_ = b("dispenser"), f_50065_ = b("note_block"), f_50074_ = b("gold_block"), f_50075_ = b("iron_block"),
            f_50077_ = b("tnt"), f_50080_ = b("obsidian"), f_50085_ = b("spawner"), f_50089_ = b("diamond_ore"),
            f_50090_ = b("diamond_block"), f_50096_ = b("magenta_wool"), f_50097_ = b("light_blue_wool"), f_50098_ = b("yellow_wool"),
            f_50099_ = b("lime_wool"), f_50100_ = b("pink_wool"), f_50101_ = b("gray_wool"), f_50102_ = b("light_gray_wool"),
            f_50103_ = b("cyan_wool"), f_50104_ = b("purple_wool"), f_50105_ = b("blue_wool"), f_50106_ = b("brown_wool"),
            f_50107_ = b("green_wool"), f_50108_ = b("red_wool"), f_50109_ = b("black_wool"), f_50127_ = b("snow_block"),
            f_50129_ = b("clay"), f_50183_ = b("iron_bars"), f_50184_ = b("chain"), f_50255_ = b("brewing_stand"),
            f_50264_ = b("emerald_ore"), f_50268_ = b("emerald_block"), f_50272_ = b("command_block"), f_50310_ = b("skeleton_skull"),
            f_50311_ = b("skeleton_wall_skull"), f_50312_ = b("wither_skeleton_skull"), f_50313_ = b("wither_skeleton_wall_skull"),
            f_50314_ = b("zombie_head"), f_50315_ = b("zombie_wall_head"), f_50318_ = b("creeper_head"), f_50319_ = b("creeper_wall_head"),
            f_50320_ = b("dragon_head"), f_50321_ = b("dragon_wall_head"), f_50322_ = b("anvil"), f_50323_ = b("chipped_anvil"),
            f_50324_ = b("damaged_anvil"), f_50330_ = b("redstone_block"), f_50335_ = b("hay_block"), f_50374_ = b("slime_block"),
            f_50440_ = b("grass_block"), f_50447_ = b("repeating_command_block"), f_50448_ = b("chain_command_block"),
            f_50450_ = b("magma_block"), f_50493_ = b("dirt"), f_50719_ = b("honey_block"), f_50721_ = b("netherite_block"),
            f_152467_ = b("deepslate_gold_ore"), f_152468_ = b("deepslate_iron_ore"), f_152474_ = b("deepslate_diamond_ore"),
            f_152479_ = b("deepslate_emerald_ore"), f_152544_ = b("moss_block"), f_152598_ = b("raw_iron_block"), f_220864_ = b("mud"),
            f_260585_ = b("piglin_wall_head"), f_260630_ = b("piglin_head");
}
