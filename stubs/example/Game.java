// The example that does the game's part: it loads the mod through the stand-in, puts a player with a magic staff in a flat world,
// and turns each typed action into what the game would do, printing what came back. The tests call the same actions.
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.lwjgl.glfw.GLFW;

public class Game {
    static final String USAGE = "actions: block X Y Z ID | mob ID X Y Z | tp X Y Z | look YAW PITCH | hold ID | sneak-use | use N | key | hit";
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft mc = Minecraft.m_91087_();
    public final MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
    private Map<BlockPos, BlockState> blocksBefore = new HashMap<>();
    private Map<Integer, String> entitiesBefore = new HashMap<>();

    /** Loads the mod (once) and starts a new world with the player at (0.5, 64, 0.5) holding a new magic staff. */
    public Game() throws Exception {
        FMLJavaModLoadingContext.load();
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        level.m_7967_(player);
        player.m_6034_(0.5, Level.GROUND, 0.5);
        hold("examplemod:magic_staff");
    }

    public void block(int x, int y, int z, String id) { level.m_46597_(new BlockPos(x, y, z), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_()); }
    public void tp(double x, double y, double z) { player.m_6034_(x, y, z); }
    public void look(float yaw, float pitch) { player.yRot = yaw; player.xRot = pitch; }
    public void hold(String id) { player.hands[0] = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }

    public Entity mob(String id, double x, double y, double z) {
        Entity mob = new EntityType<>(new ResourceLocation(id).toString(), 0.6F, 1.95F).m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    public void sneakUse() {
        player.shiftKeyDown = true;
        rightClick();
        player.releaseUsingItem();
        player.shiftKeyDown = false;
    }

    /** Holds right-click for the given ticks (each: the server's use tick, the client tick, one frame), then lets go. */
    public void use(int ticks) {
        rightClick();
        for (int i = 0; i < ticks && player.m_6117_(); i++) {
            player.tickUsingItem();
            level.tick();
            clientTick();
            frame();
        }
        player.releaseUsingItem();
        clientTick();
    }

    /** A press of M: the key mapping bound to it (if one was registered) gets a click, then the input event goes out. */
    public void key() {
        for (KeyMapping k : mc.keyMappings) if (k.key == GLFW.GLFW_KEY_M) k.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_KEY_M));
    }

    /** Attacks the living entity looked at within reach: the hit itself, then the held item's hurtEnemy. */
    public void hit() {
        Vec3 eye = player.m_146892_(), end = eye.m_82549_(player.m_20154_().m_82490_(3.0));
        EntityHitResult found = ProjectileUtil.m_37304_(level, player, eye, end, new AABB(eye, end).m_82400_(1.0), e -> e instanceof LivingEntity);
        if (found == null) return;
        LivingEntity target = (LivingEntity) found.m_82443_();
        ItemStack stack = player.m_21205_();
        // The hit does a fixed 1.0 damage and has none of the cooldown, critical or sweep steps of
        // the game's Player.attack, which takes its damage from the player's attack attributes.
        if (target.m_6469_(level.m_269111_().m_269075_(player), 1.0F) && stack.m_41720_() != null) stack.m_41720_().m_7579_(stack, target, player);
    }

    /** A right-click as the game does it: on the block looked at first, then, if that passed, a use of the item. */
    private void rightClick() {
        Item item = player.m_21205_().m_41720_();
        if (item == null) return;
        HitResult hit = player.m_19907_(5.0, 0, false);
        if (hit.m_6662_() == HitResult.Type.BLOCK
                && item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, (BlockHitResult) hit)) != InteractionResult.PASS) return;
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    private void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the level's render stages, then the held item through its custom renderer. */
    private void frame() {
        // Each stage event gets a new PoseStack and partial tick 0, with none of the camera,
        // projection or frustum data the game supplies.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), 0.0F));
        ItemStack stack = player.m_21205_();
        // Forge calls initializeClient once when an item is created and keeps what it gets; here
        // it is called again on every frame to reach the renderer.
        if (stack.m_41720_() != null) stack.m_41720_().initializeClient(ext -> {
            if (ext.getCustomRenderer() != null)
                ext.getCustomRenderer().m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), buffers, 0xF000F0, 0);
        });
    }

    /** Runs one typed action and returns what came back. */
    public List<String> act(String line) {
        String[] a = line.trim().split("\\s+");
        begin();
        switch (a[0]) {
            case "block" -> block(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), a[4]);
            case "mob" -> mob(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            case "tp" -> tp(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "look" -> look(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            case "hold" -> hold(a[1]);
            case "sneak-use" -> sneakUse();
            case "use" -> use(Integer.parseInt(a[1]));
            case "key" -> key();
            case "hit" -> hit();
            default -> throw new IllegalArgumentException(a[0]);
        }
        return end();
    }

    private void begin() {
        blocksBefore = new HashMap<>(level.blocks);
        entitiesBefore = describeEntities();
        player.actionBar.clear();
        level.sounds.clear();
        level.particles.clear();
        level.server.commands.clear();
        mc.m_91106_().started.clear();
        mc.m_91106_().stopped.clear();
        mc.drawn.clear();
        buffers.drawn.clear();
    }

    private List<String> end() {
        Map<String, Integer> out = new LinkedHashMap<>();
        player.actionBar.forEach(m -> out.merge("action bar: " + m.replaceAll("§.", ""), 1, Integer::sum));
        Map<BlockPos, String> changed = new LinkedHashMap<>();
        level.blocks.forEach((pos, state) -> {
            BlockState was = blocksBefore.getOrDefault(pos, level.ground(pos));
            if (was != state) changed.put(pos, was + " -> " + state);
        });
        changed.forEach((pos, change) -> out.merge(changed.size() > 8 ? "blocks " + change : "block " + pos + ": " + change, 1, Integer::sum));
        Map<Integer, String> now = describeEntities();
        now.forEach((id, d) -> {
            String was = entitiesBefore.get(id);
            if (!d.equals(was)) out.merge((was == null ? "added " : "now ") + d, 1, Integer::sum);
        });
        entitiesBefore.forEach((id, d) -> { if (!now.containsKey(id)) out.merge("removed " + d, 1, Integer::sum); });
        level.sounds.forEach(s -> out.merge("sound " + s.sound().m_11660_() + " at " + s.pos() + " pitch " + s.pitch(), 1, Integer::sum));
        level.particles.forEach(p -> out.merge("particles " + p.type().id(), p.count(), Integer::sum));
        level.server.commands.forEach(c -> out.merge("command performed: " + c, 1, Integer::sum));
        mc.m_91106_().started.forEach(s -> out.merge("client sound started " + ((SimpleSoundInstance) s).location() + (((SimpleSoundInstance) s).looping() ? " (looping)" : ""), 1, Integer::sum));
        mc.m_91106_().stopped.forEach(s -> out.merge("client sound stopped " + ((SimpleSoundInstance) s).location(), 1, Integer::sum));
        if (buffers.drawn.containsKey(RenderType.m_110502_()))
            out.merge("frames drew beam quads", buffers.drawn.get(RenderType.m_110502_()).vertices.size() / 4, Integer::sum);
        mc.drawn.forEach(d -> out.merge("frame drew " + (d.what() instanceof BakedModel m ? "model " + m.id() : "block " + d.what() + " at scale " + d.pose().m00()), 1, Integer::sum));
        List<String> lines = new ArrayList<>();
        out.forEach((line, n) -> lines.add(n > 1 ? line + " (x" + n + ")" : line));
        return lines;
    }

    private Map<Integer, String> describeEntities() {
        Map<Integer, String> all = new LinkedHashMap<>();
        for (Entity e : level.entities.values()) {
            String d = e + " at " + e.m_20182_();
            if (e instanceof LivingEntity l) d += " health " + l.health + (l.effects.isEmpty() ? "" : " effects " + l.effects.keySet().stream().map(x -> x.id()).toList());
            if (e == player) d += " " + player.f_8941_.m_9290_();
            all.put(e.m_19879_(), d);
        }
        return all;
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS))
            r.getKeys().stream().filter(id -> id.getNamespace().equals("examplemod")).sorted(Comparator.comparing(Object::toString)).forEach(id -> {
                Class<?> type = r.getValue(id).getClass();
                System.out.println("registered " + (type.isAnonymousClass() ? type.getSuperclass() : type).getSimpleName() + " " + id);
            });
        FMLJavaModLoadingContext.get().tabs.forEach((tab, items) -> System.out.println("tab " + tab + ": " + items));
        System.out.println("player at (0.5, 64, 0.5) facing south, holding examplemod:magic_staff; the ground is grass below y 64");
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                game.act(line).forEach(s -> System.out.println("  " + s));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("  " + USAGE);
            }
        }
    }
}
