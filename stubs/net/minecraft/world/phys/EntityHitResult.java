// Stand-in for the host (Minecraft 1.20.1): an entity hit.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) { super(Type.ENTITY); this.entity = entity; }

    public Entity m_82443_() { return entity; }
}
