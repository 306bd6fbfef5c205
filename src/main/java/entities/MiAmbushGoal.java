/*
 * Ambush behaviour for an EntityMi whose Objective is "Assassinate" or "Snipers"; once started,
 * its own continue check never ends it. m_8037_ acts on one call in 16. While ObjectiveProgress is
 * 0 it keeps canAttack off and works toward the player returned by m_45930_. Either branch may
 * call Engage, which sets progress to 1 and turns canAttack on for owner-less EntityPatrollus
 * nearby sharing the Objective. With nonzero progress it falls back to 0 after enough passes
 * without a target. m_8041_ turns canAttack back on.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class MiAmbushGoal extends Goal {

    protected final EntityMi mob;
    private int test;
    private int attack;
    private Path path;

    public MiAmbushGoal(EntityMi creature, double speedIn, boolean useLongMemory) {
        this.mob = creature;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        
    	if (mob.Objective != "Assassinate" && mob.Objective != "Snipers") return false;
    	return true;
    }

    @Override
    public boolean m_8045_() {
        return true;
    }

    @Override
    public void m_8056_() {
    }

    @Override
    public void m_8041_() {
    	this.mob.canAttack = true;	
    }

	@Override
	public void m_8037_() {		
		
		
		// test starts at 0, so the first call acts. After that it is 15, and calls seeing 15 down
		// to 1 are skipped, giving one acting call in 16.
		if (test-- < 1) {
			test = 15;
			
		Level world = this.mob.f_19853_;
		
		if (mob.ObjectiveProgress == 0) {
			
			
	    	Player pl = world.m_45930_(this.mob, -1);
	    	// With no player, the pass ends with test already reset, so the next try comes 16
	    	// calls later.
	    	if (pl == null) return;
			
			if (mob.Objective == "Assassinate") {
				// Reapplied on every acting pass, with duration 80 and amplifier 1.
				this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 80, 1));
			}
	    	
	    	this.mob.ObjectiveTarget = pl.m_142538_();
	    	
	    	this.mob.canAttack = false;
	    	
	    	
	    	
	    	if (this.mob.ObjectiveTarget == null) {
	        	mob.Objective = null;
	        	return;
	    	}
	    	
	    	if (mob.Objective == "Assassinate") {
	        	path = this.mob.m_21573_().m_7864_(mob.ObjectiveTarget, 0);
	        	mob.m_21573_().m_26536_(path, 0.8);
	    		
				// Within 10 blocks and in line of sight, the mob stops moving inside 6 blocks. It
				// engages when attack counts down to 0 or below.
				if (this.mob.m_20270_(pl) < 10 && this.mob.m_142582_(pl)) {
					
					if (this.mob.m_20270_(pl) < 6) {
						this.mob.m_21573_().m_26573_();
					}
					
					// If no earlier pass has set attack, it is 0 and the first in-range pass
					// engages at once; after an out-of-range pass resets it to 4, four consecutive
					// in-range passes are needed.
					attack--;
					if (attack < 1) {
						mob.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1);
						Engage();
					}
					
				} else {
					attack = 4; 
				}
	    		
	    	} else {
				
				if (this.mob.m_20270_(pl) > 100 && mob.attackCool < 1 && !this.mob.m_142582_(pl)) {
		        	path = this.mob.m_21573_().m_7864_(mob.ObjectiveTarget, 0);
		        	mob.m_21573_().m_26536_(path, 1);
					attack = 4; 
				}
				
				else {
					if (this.mob.m_142582_(pl) && mob.attackCool < 1) {
						mob.shootRifle(pl);
						// After a shot, the next pass comes 6 calls later instead of 16.
						test = 5;
					} else {
						// Enimi is non-empty only when the mob's current m_5448_ is an
						// EntityPatrollus within 8, 4, 8 of its box.
						if (this.mob.m_20270_(pl) < 10 || !Enimi().isEmpty()) {
							Engage();
						}
						
						else {
	
							if (this.mob.m_20270_(pl) < 50 || this.mob.m_142582_(pl)) {
						    	
						    	// The -15 factor flips the horizontal offset toward
						    	// ObjectiveTarget, so the destination lies on the mob's far side
						    	// from it; it is then moved to the MOTION_BLOCKING_NO_LEAVES
						    	// surface.
						    	Vec3 offset = new Vec3(this.mob.ObjectiveTarget.m_123341_() - this.mob.m_142538_().m_123341_(), 0, this.mob.ObjectiveTarget.m_123343_() - this.mob.m_142538_().m_123343_());
						    	offset = offset.m_82541_().m_82542_(-15, -15, -15);
						    	
						    	Vec3 target = new Vec3(this.mob.m_142538_().m_123341_() + offset.f_82479_, this.mob.m_142538_().m_123342_(), this.mob.m_142538_().m_123343_() + offset.f_82481_);
						    	BlockPos gos = new BlockPos(target);
						    	gos = mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, gos);
	
						    	path = this.mob.m_21573_().m_7864_(gos, 0);
						    	mob.m_21573_().m_26536_(path, 0.5);
							} else {
								// nextInt(31) - 15 picks x and z offsets from -15 to 15.
								BlockPos gos = mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mob.m_142538_().m_142082_(mob.m_21187_().nextInt(31) - 15, 2, mob.m_21187_().nextInt(31) - 15));
								path = this.mob.m_21573_().m_7864_(gos, 0);
						    	mob.m_21573_().m_26536_(path, 0.5);
							}
						}
					}
				}
				
	    	}
        	
        	
        	
			
		} else {
			
			if (this.mob.m_5448_() == null) {
				
				// Once a pass with a target has set attack to 4, four target-less passes in a row
				// return progress to 0. If attack is already 0 or below, as after an Engage, a
				// single such pass does it.
				attack--;
				
				if (attack < 1) {
					mob.ObjectiveProgress = 0;
					this.mob.canAttack = false;
				}
				
			}
			
			else {
				attack = 4;
			}
			
		}
		
		}
		
	}
	
	private void Engage() {
		
		// Covers this mob too when it is itself an owner-less EntityPatrollus, since the box
		// surrounds it.
		List<EntityPatrollus> team = this.mob.f_19853_.m_6443_(EntityPatrollus.class, this.mob.m_142469_().m_82400_(20), (e) -> {
			return e.getOwner() == null && e.Objective == mob.Objective;
		});
		for (EntityPatrollus mi:team) {
			
			mi.canAttack = true;
			mi.ObjectiveProgress = 1;
			
		}
		
	}
	
	private List<EntityPatrollus> Enimi() {
				
        List<EntityPatrollus> e = this.mob.f_19853_.m_6443_(EntityPatrollus.class, this.mob.m_142469_().m_82377_(8, 4, 8), (candidate) -> {
            return candidate == this.mob.m_5448_();
         });
		
		return e;
		
	}
	

	
}
