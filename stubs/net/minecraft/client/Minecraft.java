// Stand-in for the host (Minecraft 1.20.1): the client, sharing the server's player and level as in single player.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Matrix4f;

/**
 * Unlike the game, where the client's player and level are its own client-side ones, here they are
 * the server's, and the item and block renderers draw nothing; they only record in drawn what was
 * rendered and the pose it was rendered in.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ServerPlayer f_91074_;
    public Level f_91073_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** What the item and block renderers drew, each with the pose it was drawn in. */
    public final List<Drawn> drawn = new ArrayList<>();
    private final SoundManager sounds = new SoundManager();
    private final ModelManager models = new ModelManager();
    private final RenderBuffers buffers = new RenderBuffers(new MultiBufferSource.BufferSource());

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return sounds; }
    public ModelManager m_91304_() { return models; }
    public RenderBuffers m_91269_() { return buffers; }
    /**
     * The game keeps one item renderer, but here each call makes a new one.
     */
    public ItemRenderer m_91291_() { return new ItemRenderer(); }
    public BlockRenderer m_91289_() { return new BlockRenderer(); }
    public BlockEntityRenderDispatcher m_167982_() { return new BlockEntityRenderDispatcher(); }
    public EntityModelSet m_167973_() { return new EntityModelSet(); }

    public record Drawn(Object what, Matrix4f pose) {}
    public record RenderBuffers(MultiBufferSource.BufferSource m_110104_) {}
    public record Camera(Vec3 m_90583_) {}

    public class GameRenderer {
        public Camera m_109153_() { return new Camera(f_91074_.m_146892_()); }
    }

    public static class SoundManager {
        public final List<SoundInstance> started = new ArrayList<>(), stopped = new ArrayList<>();

        public void m_120367_(SoundInstance sound) { started.add(sound); }
        public void m_120399_(SoundInstance sound) { stopped.add(sound); }
    }

    public static class ModelManager {
        public final Set<ResourceLocation> additional = new HashSet<>();
        private final BakedModel missing = new BakedModel(new ResourceLocation("builtin/missing"));

        public BakedModel m_119409_() { return missing; }

        /** A model is there when it was registered and its JSON is among the resources. */
        public BakedModel getModel(ResourceLocation id) {
            String json = "/assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json";
            return additional.contains(id) && Minecraft.class.getResource(json) != null ? new BakedModel(id) : missing;
        }
    }

    public class ItemRenderer {
        public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
            drawn.add(new Drawn(model, new Matrix4f(pose.m_85850_().m_252922_())));
        }
    }

    public class BlockRenderer {
        public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffer, int light, int overlay, ModelData data, RenderType type) {
            drawn.add(new Drawn(state, new Matrix4f(pose.m_85850_().m_252922_())));
        }
    }
}
