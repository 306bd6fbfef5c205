// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private static final EntityType<Arrow> TYPE = EntityType.Builder.<Arrow>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(Level level, LivingEntity owner) {
        super(TYPE, level, owner);
    }

    public void m_36870_(MobEffectInstance effect) {
        effects.add(effect);
    }

    @Override
    protected void onHitEntity(LivingEntity target) {
        super.onHitEntity(target);
        // Effects apply here even when the hit deals no damage; Minecraft applies them only after
        // a successful hurt.
        for (MobEffectInstance effect : effects) {
            target.m_7292_(effect);
        }
    }
}
