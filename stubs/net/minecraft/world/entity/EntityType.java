// Stand-in for the host (Minecraft 1.20.1): an entity type, with the mobs the mod spawns.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public final String id;
    public final float width, height;

    public EntityType(String id, float width, float height) { this.id = id; this.width = width; this.height = height; }

    @SuppressWarnings("unchecked")
    public T m_20615_(Level level) { return (T) new LivingEntity(this, level); }

    /**
     * Every mob here is 0.6 by 1.95, the zombie's size, while the game gives each type its own
     * size.
     */
    private static EntityType<LivingEntity> mob(String name) { return new EntityType<>("minecraft:" + name, 0.6F, 1.95F); }

    public static final EntityType<LivingEntity> f_20453_ = mob("ghast"), f_20458_ = mob("husk"), f_20479_ = mob("spider"),
            f_20481_ = mob("stray"), f_20495_ = mob("witch"), f_20497_ = mob("wither_skeleton"), f_20501_ = mob("zombie"),
            f_20509_ = mob("phantom"), f_20511_ = mob("piglin"), f_20512_ = mob("piglin_brute"), f_20513_ = mob("pillager"),
            f_20524_ = mob("skeleton"), f_20526_ = mob("slime"), f_20531_ = mob("zombified_piglin"), f_20551_ = mob("blaze"),
            f_20554_ = mob("cave_spider"), f_20558_ = mob("creeper"), f_20562_ = mob("drowned"), f_20565_ = mob("ender_dragon"),
            f_20566_ = mob("enderman");
}
