/*
 * Shared riding logic for mountable Monsters. Each call, travel checks whether a Player rider
 * steers. If so, it copies the rider's yaw and half its pitch onto the mount, sets speed from
 * getSteeringSpeed and passes a fixed forward vector to travelWithInput. Otherwise it passes the
 * given vector through unchanged. Implementers must route travelWithInput to their parent
 * movement, not back into travel.
 */
package entities;

import item.ItemMiridiumController;

import net.minecraft.world.entity.ItemBasedSteering;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface IMiRide {
	
    boolean boost();

    void travelWithInput(Vec3 vec);

    float getSteeringSpeed();

    default boolean travel(Monster LivingEntityIn, ItemBasedSteering steering, Vec3 vec) {
       if (!LivingEntityIn.m_6084_()) {
          return false;
       } else {
            LivingEntity livingentity = null;
            if (LivingEntityIn.m_20197_().isEmpty()) livingentity = null;
            else {
                if (!(LivingEntityIn.m_20197_().get(0) instanceof LivingEntity)) livingentity = null;
                livingentity = (LivingEntity) LivingEntityIn.m_20197_().get(0);
            }
            if (LivingEntityIn.m_6688_() == null) livingentity = null;
          
          if (LivingEntityIn.m_20160_() && LivingEntityIn.m_5807_() && livingentity instanceof Player) {
             // A rider with zero f_20902_ has the mount driven at speed 0, and the call still
             // returns true.
             if (livingentity.f_20902_ == 0.0F) {
            	LivingEntityIn.m_7910_(0.0F);
                this.travelWithInput(new Vec3(0, 0, 1));
                return true;
             }

            LivingEntityIn.m_146922_(livingentity.m_146908_());
            LivingEntityIn.f_19859_ = LivingEntityIn.m_146908_();
            LivingEntityIn.m_146926_(livingentity.m_146909_() * 0.5F);
            LivingEntityIn.f_20883_ = LivingEntityIn.m_146908_();
            LivingEntityIn.f_20885_ = LivingEntityIn.m_146908_();
            LivingEntityIn.f_19793_ = 1.0F;
            LivingEntityIn.f_20887_ = LivingEntityIn.m_6113_() * 0.1F;
            if (LivingEntityIn.m_6109_()) {
               float f = this.getSteeringSpeed();
               if (livingentity.m_21205_().m_41720_() instanceof ItemMiridiumController) f *= 1.8d;
               // Example: a steering speed of 0.13 becomes 0.234 with an ItemMiridiumController in
               // the main hand, and 0.234 × -0.6 = -0.1404 when f_20902_ is negative.
               if (livingentity.f_20902_ < 0.0F) f *= -0.6d;
               LivingEntityIn.m_7910_(f);
               this.travelWithInput(new Vec3(0, 0, 1));
            } else {
               // When m_6109_ is false, velocity is zeroed instead of moving.
               LivingEntityIn.m_21043_(LivingEntityIn, false);
               LivingEntityIn.m_20256_(Vec3.f_82478_);
            }
             return true;
          } else {
        	  LivingEntityIn.f_20887_ = 0.02F;
                this.travelWithInput(vec);
             return false;
          }
       }
    }
}
