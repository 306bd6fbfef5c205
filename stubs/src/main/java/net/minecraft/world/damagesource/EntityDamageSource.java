// Stand-in for Minecraft's net.minecraft.world.damagesource.EntityDamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
    private final Entity direct;
    private final Entity entity;

    public EntityDamageSource(String id, Entity direct, Entity entity) {
        super(id);
        this.direct = direct;
        this.entity = entity;
    }

    // host: the entity that dealt the hit (a projectile, or the attacker itself)
    public Entity getDirectEntity() {
        return this.direct;
    }

    @Override
    public Entity m_7639_() {
        return this.entity;
    }
}
