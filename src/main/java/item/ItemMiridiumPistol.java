/*
 * Fires an instant shot when used. m_7203_ finds ammo in the inventory, hits the nearest living
 * entity in the view cone from nearbyTarget, and splashes the rest of nearbyTargets' box. The ammo
 * type sets range, reload and splash. Every shot costs 3 durability and pushes the player
 * backwards along their look direction.
 */
package item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ItemMiridiumPistol extends Item {
	
	/**
	 * Translation key given to the constructor; it is the only line m_7373_ adds to the tooltip.
	 */
	String tool;
	
	public ItemMiridiumPistol(String tip, Item.Properties properties) {
        super(properties);
        tool = tip;
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	
	public InteractionResultHolder<ItemStack> m_7203_(Level wo, Player pl, InteractionHand hand) {
		ItemStack itemstack = pl.m_21120_(hand);
		ItemStack itemstack1 = null;
		Random random = wo.m_5822_();
		
        // A short 10 cooldown is set first so it still applies when no ammo is found; a shot
        // overwrites it with Cool.
        pl.m_36335_().m_41524_(this, 10);
       
        int Cool = 120;
        boolean Splash = true;
        double Range = 16;
        
        // Use the first ammo found: miridium bullets splash, the alternative ammo reaches farther and reloads faster
        for (int i = 0; i < pl.m_150109_().m_6643_(); i++) {
	    	   // Setting i to 9999 ends the scan, so the lowest slot with either ammo wins; only
	    	   // the alternative ammo changes the defaults, to Range 24, Cool 80 and no splash.
	    	   if (pl.m_150109_().m_8020_(i).m_41720_() == ModItems.MIRIDIUM_BULLET.get()) {itemstack1 = pl.m_150109_().m_8020_(i); i = 9999;}
	    	   else
	    	   if (pl.m_150109_().m_8020_(i).m_41720_() == Items.f_42749_) {itemstack1 = pl.m_150109_().m_8020_(i); Range += 8; Splash = false; Cool = 80; i = 9999;}
	       }
        // With no ammo a sound plays and the held stack returns through m_19100_, with nothing
        // consumed or damaged.
        if (itemstack1 == null) {
        	wo.m_6263_((Player) null, pl.m_20185_(), pl.m_20186_(), pl.m_20189_(), SoundEvents.f_11797_, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        	return InteractionResultHolder.m_19100_(itemstack);
		}
       itemstack1.m_41774_(1);
       wo.m_6263_((Player) null, pl.m_20185_(), pl.m_20186_(), pl.m_20189_(), SoundEvents.f_11892_, SoundSource.NEUTRAL, 1.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
       pl.m_36335_().m_41524_(this, Cool);
       LivingEntity target = nearbyTarget(wo, pl.m_142538_(), pl, Range);
       List<LivingEntity> lo = nearbyTargets(wo, pl.m_142538_(), pl, Range);
       if (target != null && !lo.isEmpty()) {
    	   // lo holds every living entity in the box, including the player and the target, so both
    	   // are removed before splash.
    	   lo.remove(target); lo.remove(pl);
    	   
    	   float str = (float) Math.sqrt(pl.m_20270_(target));
    	   // Damage falls with distance: at 4 str is 2 and dmg is 7 + 5 + 1 = 13; at 16 it is 7 +
    	   // 2.5 + 0.25 = 9.75.
    	   float dmg = 7 + 10/str + 4/pl.m_20270_(target);
    	   // Unless the state at the block above the target reports m_76178_, damage is halved, so
    	   // 13 becomes 6.5.
    	   if (wo.m_6425_(target.m_142538_().m_7494_()).m_76178_()) {}
    	   else {  dmg *= 0.5; }
    	   target.m_6469_(DamageSource.m_19344_(pl), dmg);
    	   target.m_20256_(pl.m_20252_(1F).m_82541_().m_82542_(0.7, 0.7, 0.7));
    	   
    	   if (Splash) {
    		   // Integer division: seven bystanders give spl = 2 + 2 = 4, so 13 damage becomes
    		   // 3.25 each. Bystanders need not be in view or in sight.
    		   int spl = 2 + lo.size()/3;
    		   for (LivingEntity li: lo) {
    			   li.m_6469_(DamageSource.m_19344_(pl), dmg/spl);
        	       li.m_20256_(pl.m_20252_(1F).m_82541_().m_82542_(0.4, 0.4, 0.4));
    		   }
    	   }
    	   
       }
       itemstack.m_41622_(3, pl, (holder) -> { holder.m_21166_(EquipmentSlot.MAINHAND);});
       
       pl.m_20256_(pl.m_20252_(1F).m_82541_().m_82542_(-0.7, -0.7, -0.7));
       
       Vec3 vec = pl.m_20252_(1F).m_82541_().m_82542_(0.4, 0.4, 0.4);
       
       // Particles spawn only when m_5776_() is true: fifteen pairs at 0.4 along the look
       // direction, one block up.
       if (wo.m_5776_()){
    	   for (int i = 0; i < 15; i++) {
         	  wo.m_7106_(ParticleTypes.f_123744_, pl.m_20185_() + vec.f_82479_, pl.m_20186_() + vec.f_82480_+ 1, pl.m_20189_() + vec.f_82481_, vec.f_82479_ + pl.m_21187_().nextGaussian() * 0.04D - 0.02D, vec.f_82480_ + pl.m_21187_().nextGaussian() * 0.04D - 0.02D, vec.f_82481_ + pl.m_21187_().nextGaussian() * 0.04D - 0.02D);
            	  wo.m_7106_(ParticleTypes.f_123755_, pl.m_20185_() + vec.f_82479_, pl.m_20186_() + vec.f_82480_+ 1, pl.m_20189_() + vec.f_82481_, vec.f_82479_ + pl.m_21187_().nextGaussian() * 0.1D - 0.05D, vec.f_82480_ + pl.m_21187_().nextGaussian() * 0.1D - 0.05D, vec.f_82481_ + pl.m_21187_().nextGaussian() * 0.1D - 0.05D);
           }
       }
       
       
       pl.m_36246_(Stats.f_12982_.m_12902_(this));
	   return InteractionResultHolder.m_19090_(itemstack);	
	}
	
	private LivingEntity nearbyTarget(Level wo, BlockPos po, Player pl, double Range) {
		int k = po.m_123341_();
        int l = po.m_123342_();
        int i1 = po.m_123343_();
        // The box is the player's block grown by Range on every side, so with Range 16 it spans 33
        // blocks per axis.
        AABB axisalignedbb = (new AABB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).m_82400_(Range);
        List<LivingEntity> list = wo.m_45976_(LivingEntity.class, axisalignedbb);
        List<LivingEntity> list2 = new ArrayList<LivingEntity>();
        for (LivingEntity t : list) {
        	if (isLookingAtMe(pl, t)) {
        		if (t != pl) {
        			list2.add(t);
        		}
        	}
        }
        if (list2.isEmpty()) {return null;}
        double disto = 999; boolean flag = true;
        LivingEntity tar = null;
        for (LivingEntity t : list2) {
        	flag = true;
        	// While the player rides something, its vehicle and entities for which the vehicle
        	// reports m_20363_ are skipped; the nearest remaining entity under 999 wins.
        	if (pl.m_20159_() && (pl.m_20202_() == t || pl.m_20202_().m_20363_(t))) {flag = false;}
        	if (pl.m_20270_(t) < disto && flag) {disto = pl.m_20270_(t); tar = t;}
        }
		return tar;
	}
	
	private List<LivingEntity> nearbyTargets(Level wo, BlockPos po, Player pl, double Range) {
		int k = po.m_123341_();
        int l = po.m_123342_();
        int i1 = po.m_123343_();
        AABB axisalignedbb = (new AABB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).m_82400_(Range);
        List<LivingEntity> list = wo.m_45976_(LivingEntity.class, axisalignedbb);
        // A second query is iterated while removals go to list, so the loop never modifies the
        // collection it walks.
        List<LivingEntity> list2 = wo.m_45976_(LivingEntity.class, axisalignedbb);
        for (LivingEntity t : list2) {
        	if (pl.m_20159_() && (pl.m_20202_() == t || pl.m_20202_().m_20363_(t))) {list.remove(t);}
        }
		return list;
	}
	
	private boolean isLookingAtMe(Player player, LivingEntity mi) {
        Vec3 vector3d = player.m_20252_(1.0F).m_82541_();
        Vec3 vector3d1 = new Vec3(mi.m_20185_() - player.m_20185_(), mi.m_20188_() - player.m_20188_(), mi.m_20189_() - player.m_20189_());
        double d0 = vector3d1.m_82553_();
        vector3d1 = vector3d1.m_82541_();
        double d1 = vector3d.m_82526_(vector3d1);
        // The cone narrows with distance: the dot product must exceed 1 - 0.1/d0, 0.99 at 10 and
        // 0.95 at 2; only inside it is m_142582_ consulted.
        return d1 > 1.0D - 0.1D / d0 ? player.m_142582_(mi) : false; 
    }
	
}
