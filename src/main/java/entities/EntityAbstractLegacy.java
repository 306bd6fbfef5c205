/*
 * Abstract PathfinderMob base that fixes shared settings for its subclasses: f_21364_ is set to 5,
 * sounds use the NEUTRAL source, and the sound hooks return fixed SoundEvents constants.
 */
package entities;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class EntityAbstractLegacy extends PathfinderMob{

   protected EntityAbstractLegacy(EntityType<? extends EntityAbstractLegacy> type, Level level) {
      super((EntityType)type, level);
      this.f_21364_ = 5;
   }

   public SoundSource m_5720_() {
      return SoundSource.NEUTRAL;
   }

   public void m_8107_() {
      // m_21203_ runs before the parent's m_8107_ on every call.
      this.m_21203_();
      super.m_8107_();
   }

   public void m_8032_() {
      SoundEvent soundevent = this.m_7515_();
      if (soundevent != null) {
         // The sound plays at volume 3.0 with the m_6100_ pitch, and is skipped when m_7515_
         // yields null.
         this.m_5496_(soundevent, 3.0F, this.m_6100_());
      }

   }

   protected SoundEvent m_5501_() {
      return SoundEvents.f_12042_;
   }

   protected SoundEvent m_5509_() {
      return SoundEvents.f_12041_;
   }

   public boolean m_6469_(DamageSource source, float amount) {
      // When m_6673_ accepts the source, false is returned without reaching the parent.
      return this.m_6673_(source) ? false : super.m_6469_(source, amount);
   }

   protected SoundEvent m_7975_(DamageSource source) {
      return SoundEvents.f_12039_;
   }

   protected SoundEvent m_5592_() {
      return SoundEvents.f_12038_;
   }

   protected SoundEvent m_5896_(int amount) {
      // An amount above 4, such as 5, picks f_12037_; 4 or less picks f_12040_.
      return amount > 4 ? SoundEvents.f_12037_ : SoundEvents.f_12040_;
   }

   protected boolean m_6149_() {
      return true;
   }

   protected boolean m_6125_() {
      return true;
   }
}
