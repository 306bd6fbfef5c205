// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19307_ = new DamageSource("inFire").setFire();
    public static final DamageSource f_19310_ = new DamageSource("inWall"); // suffocation
    public static final DamageSource f_19318_ = new DamageSource("generic");
    public static final DamageSource f_19319_ = new DamageSource("outOfWorld");
    private final String id;
    private boolean fire;
    private boolean magic;

    public DamageSource(String id) {
        this.id = id;
    }

    // host: the id
    public String getMsgId() {
        return this.id;
    }

    // host: marks the source as fire
    public DamageSource setFire() {
        this.fire = true;
        return this;
    }

    // the entity that caused it, null when none
    public Entity m_7639_() {
        return null;
    }

    public boolean m_19384_() {
        return this.fire;
    }

    public boolean m_19387_() {
        return this.magic;
    }

    // hit by a mob
    public static DamageSource m_19370_(LivingEntity mob) {
        return new EntityDamageSource("mob", mob, mob);
    }

    // hit by a player
    public static DamageSource m_19344_(Player player) {
        return new EntityDamageSource("player", player, player);
    }

    // magic from direct, caused by entity
    public static DamageSource m_19367_(Entity direct, Entity entity) {
        // Sets only the magic flag; the game also marks this source as bypassing armour.
        DamageSource source = new EntityDamageSource("indirectMagic", direct, entity);
        source.magic = true;
        return source;
    }

    // an explosion caused by the entity
    public static DamageSource m_19373_(LivingEntity entity) {
        return new EntityDamageSource("explosion.player", entity, entity);
    }

    @Override
    public String toString() {
        return "DamageSource(" + this.id + ")";
    }
}
