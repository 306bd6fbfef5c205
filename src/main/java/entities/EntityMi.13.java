package entities;
import block.ModBlocks;
import block.TileEntityEmbassy;
import com.mimedex.ModSounds;

import item.ModItems;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {

	  protected void potion(LivingEntity target, Potion p) {
		    	double d0 = 0.0D;
		        double d1 = -1.0D;
		        double d2 = 0.0D;
		        // Both horizontal parts are 0, so d3 is 0 and the vertical part stays -1, which
		        // sends the potion straight down from the mob.
		        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
		        ThrownPotion entitypotion = new ThrownPotion(this.f_19853_, this);
		        
		        entitypotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), p));
		        // Subtracting -20 adds 20 to this field.
		        entitypotion.f_19860_ -= -20.0F;
		        entitypotion.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 0.75F, 8.0F);
		        if (!this.m_20067_()) {
		            // Pitch falls between 0.8 and 1.2.
		            this.f_19853_.m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.nextFloat() * 0.4F);
		         }
		        f_19853_.m_7967_(entitypotion);
		    }
	  protected List<EntityMi> findMen(EntityMi cast)
	  {
		  // The box reaches 64 blocks out horizontally and 32 vertically. The caster matches its
		  // own filter, so it is always in the result.
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Objective == cast.Objective && mi.missionID == cast.missionID);
		  return strongestAll;
	  }
	  protected List<EntityMi> findOtherMi(EntityMi cast)
	  {
		  // The filter compares with this mob's Tactic, not cast's, so the result differs when
		  // cast is another mob.
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Tactic == this.Tactic);
		  return strongestAll;
	  }
	  protected List<EntityMi> findLeader(EntityMi cast)
	  {
		  // This uses the same box and mission filter as findMen, narrowed to isFriendlyLeader
		  // mobs. The list may be empty or hold several.
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Objective == cast.Objective && mi.missionID == cast.missionID && mi.isFriendlyLeader);
		  return strongestAll;
	  }

  /**
   * Runs a Diplomacy mission as a stage machine on mob.ObjectiveProgress, stepped every 22nd call.
   * Stage 4 keeps the embassy built, and the other stages lead back to it.
   */
  static class OrderDiplomacy extends Goal {
	    private final EntityMi mob; 
	    private boolean isLeader;
	    private boolean hasDoneSound;
	    private int count = 0;
	    private int extraCounter = 0;
	    private int expireCounter = 0;
	    private Player trtplay;
	    private Path path;

	    public OrderDiplomacy(EntityMi entity) {
	    	this.mob =entity;
	        // Claiming MOVE and LOOK keeps other goals that use either flag from running at the
	        // same time.
	        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
	    }

	    /**
	     * Start and continue share the same MissionType test, so the goal runs exactly while that
	     * test passes.
	     */
	    public boolean m_8036_() {
	    	return this.mob.MissionType == "Diplomacy";
	    }
	    public boolean m_8045_() {
	    	return this.mob.MissionType == "Diplomacy";
	    }


	    public void m_8056_() {
	    	isLeader = this.mob.isPatrolLeader();
	        // These are set on start only; nothing in this goal sets them back.
	        this.mob.canAttack = false;
	        this.mob.Peace = true;
	    }

	    public void m_8037_() {
	       
            // The body runs only on the call where count is already 21, after which count drops to
            // 0, so it fires on the 22nd call and every 22nd call after that. Every counter below
            // counts these slow steps, not calls.
            if(count++>20)
            {
            Level level = this.mob.f_19853_;
            Random random = level.m_5822_();
            count = 0;
     	
            if(this.trtplay==null)
            {
            	this.trtplay = level.m_45930_(mob, -1D);
            }
            if(this.mob.ObjectiveTarget==null)
            {
            	this.mob.ObjectiveTarget = this.mob.getPatrolTarget();
            }

            switch(this.mob.ObjectiveProgress)
            {
            case 0:
            	this.trtplay = level.m_45930_(mob, -1D);
            	if(trtplay==null)
            		break;
            	
            	if(this.trtplay.m_20270_(mob)<12)
            	{
            		this.mob.ObjectiveProgress = 1;
            		
            		if(isLeader)
            		{
            			// Pitch is 1 divided by a value from 0.95 to 1.05, so roughly 0.95 to
            			// 1.05.
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_GREETING.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.DIPLOMATIC_LETTER.get().m_7968_()));
           	    	}
            		
            		this.mob.m_21573_().m_26573_();
            	}
            	else
            	{
            		// ObjectiveTarget follows the player while approaching and keeps the last
            		// value set once the player is within 12. Stage 4 later builds the embassy
            		// around that spot.
            		this.mob.ObjectiveTarget = this.trtplay.m_142538_();
            		this.path = this.mob.m_21573_().m_7864_(this.mob.ObjectiveTarget, 0);
	                this.mob.m_21573_().m_26536_(this.path, 1.5D);
            	}
            	break;
            case 1:
        		// This stage only follows the player found earlier; nothing in this method moves
        		// it on from stage 1.
        		if(this.trtplay==null)
        			break;
                this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
            	break;
            case 2:
            	this.trtplay = level.m_45930_(mob, -1D);
            	if(this.trtplay==null)
            		break;
            	
            	// walk 15 blocks away from the objective, then vanish once out of sight of the player
            	Vec3 vec2 = new Vec3(this.mob.ObjectiveTarget.m_123341_() - this.mob.m_142538_().m_123341_(), 0, this.mob.ObjectiveTarget.m_123343_() - this.mob.m_142538_().m_123343_());
            	vec2 = vec2.m_82541_();
            	vec2 = vec2.m_82542_(-15, -15,-15);
            	// If the objective is 10 blocks toward +x, vec2 becomes (-15,0,0), so the
            	// destination is 15 blocks toward -x at the mob's own height before the surface
            	// lookup.
            	Vec3 destination = new Vec3(this.mob.m_142538_().m_123341_() + vec2.f_82479_, this.mob.m_142538_().m_123342_(), this.mob.m_142538_().m_123343_() + vec2.f_82481_);
            	// The MOTION_BLOCKING_NO_LEAVES heightmap is used, so leaves do not count as
            	// ground for the destination.
            	BlockPos dest = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(destination));
            	
            	
            	this.path = this.mob.m_21573_().m_7864_(dest, 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
            	
            	// Removal happens only once the player is out of sight. While seen, the mob keeps
            	// walking and the path is requested again every slow step.
            	if(!this.mob.m_21574_().m_148306_(trtplay))
            	{
            		this.mob.m_21373_();
            		this.mob.m_142467_(Entity.RemovalReason.DISCARDED);
            	}
            	break;
            case 3:
            	// The stage switches to 4 before anything else, so the reply sound and letter
            	// happen only once.
            	this.mob.ObjectiveProgress = 4;
            	if(isLeader)
            	{
            		this.mob.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
        			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.EMBASSY_LETTER.get().m_7968_()));
           	    }
            	this.mob.m_21573_().m_26573_();
            	break;
            case 4:
            	BlockPos centre = this.mob.ObjectiveTarget;
            	
            	// repair the embassy around the objective, at most one block per row each tick
            	for (int y = 0; y < 5; y++) {
            		for (int x = -4; x < 5; x++) {
            			for (int z = -4; z < 5; z++) {
            				BlockPos pos = centre.m_142082_(x, y, z);
            				if (y == 0) {
            					if (x == 0 && z == 0) {
            						if (!level.m_8055_(pos).m_60713_(ModBlocks.MI_EMBASSY.get())) {
            							level.m_7731_(pos, ModBlocks.MI_EMBASSY.get().m_49966_(), 3);
            							// Each break leaves only the z loop, so one changed block
            							// ends that x row. The next x row and every y layer still
            							// get their own change in the same pass.
            							break;
            						}
            					}
            					else if (Math.abs(x)+Math.abs(z) < 4) {
            						if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_GRASS.get())) {
            							level.m_7731_(pos, ModBlocks.MISTRUM_GRASS.get().m_49966_(), 3);
            							break;
            						}
            					}
            					else if (!level.m_8055_(pos).m_60713_(ModBlocks.MITREAN_TILES.get())) {
            						level.m_7731_(pos, ModBlocks.MITREAN_TILES.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (y == 4) {
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_BRICK.get())) {
            						level.m_7731_(pos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (Math.abs(x)+Math.abs(z) > 5 && (Math.abs(x) != 4 || Math.abs(z) != 4)){
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_PILLAR.get())) {
            						level.m_7731_(pos, ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (y == 1 && Math.abs(x)+Math.abs(z) > 4 && (Math.abs(x) == 3 || Math.abs(z) == 3)){
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MITREAN_LOG.get())) {
            						level.m_7731_(pos,  ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (!level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
            					level.m_46961_(pos, false);
            					level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            					break;
            				}
            			}
            		}
            	}
        		// The cast below depends on this block check. It runs every slow step, so a
        		// restored embassy is marked staffed again.
        		if(level.m_8055_(this.mob.ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get()))
            	{
        			TileEntityEmbassy tile = (TileEntityEmbassy) level.m_7702_(this.mob.ObjectiveTarget);
        			tile.isStaffed = true;
            	}
            	
            	this.mob.m_5634_(1.0f);
            	        		
        		// Offsets run from -3 to 3 on x and z, one block above centre, so the wander
        		// target stays inside the 7 by 7 core of the building.
        		BlockPos tile = centre.m_142082_(random.nextInt(7)-3, 1, random.nextInt(7)-3);
           	    this.mob.m_21573_().m_26519_(tile.m_123341_(), tile.m_123342_(), tile.m_123343_(), 0.8F);
           	    
        	    break;
            case 6:
            	if(extraCounter>0)
            	{
            		// The sound plays on the third slow step after the start. The stage returns to
            		// 4 once the count passes 25, about 25 × 22 = 550 calls later.
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_SPEECH.get(), 3.0F, 1.0F);
            		if(extraCounter>25)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                // The countdown starts only when the player is closer than 9 and the target check
                // is under 16. While it runs, the branch above stops navigation and returns before
                // any new path is requested.
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	// After 801 slow steps without a meeting, about 801 × 22 = 17,622 calls, the
                	// mob gives up and returns to stage 4.
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 7:
            	this.trtplay = level.m_45930_(mob, 80D);
            	if(trtplay==null)
    				break;
            	if(this.trtplay.m_20270_(mob)<6)
            	{
            		this.mob.ObjectiveProgress=4;
            		// This stage passes 80 rather than -1 to the player lookup and needs the
            		// player within 6 before handing over the emblem.
            		this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.TECHNIQUE_EMBLEM.get().m_7968_()));
            		mob.m_5496_(ModSounds.MI_AMBIENT.get(), 3.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
            		this.mob.m_21573_().m_26573_();
            	}
            	else
            	{
                	this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                    this.mob.m_21573_().m_26536_(this.path, 1.5D);
            	}
            	
            	break;
            case 9:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_APPROVE.get(), 3.0F, 1.0F);
            		if(extraCounter>9)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 11:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_DISAPPROVE.get(), 3.0F, 1.0F);
            		if(extraCounter>10)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 13:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            		{
            			mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
            			// The letter drops where the player was found on an earlier slow step,
            			// because this step's lookup comes a few lines below.
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.THREATENING_LETTER.get().m_7968_()));
            		}
            			
            		if(extraCounter>6)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 15:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            		{
            			mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.COLONY_LETTER.get().m_7968_()));
            		}
            		if(extraCounter>6)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	break;
            default:
            	this.trtplay = level.m_45930_(mob, 80D);
            	if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F)
                {
                	// Every stage without its own case lands here, so 5, 8, 10, 12 and 14 step
                	// into 6, 9, 11, 13 and 15. The counters are reset only here, and the message
                	// stages rely on them starting from zero.
                	this.mob.ObjectiveProgress++;
                	extraCounter = 0;
                	expireCounter = 0;
                	// The follow sound plays only when the mob is beyond the 64 threshold from
                	// ObjectiveTarget at the moment it advances.
                	if(this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())>64)
                	{
                		mob.m_5496_(ModSounds.MI_DIPLOMAT_FOLLOW.get(),3.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
                	}
                	this.mob.m_21573_().m_26573_();
                }
                else
                {
                	this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                    this.mob.m_21573_().m_26536_(this.path, 1.5D);
                }
                break;
            }
            }
	    }
  }
  
}
