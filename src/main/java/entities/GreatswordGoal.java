/*
 * Goal that, once its check passes, removes its mob and leaves a copy of the main-hand item as an
 * ItemEntity at the owner's block position, or at the mob's own if it has no owner.
 */
package entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class GreatswordGoal extends Goal
{

	private final EntityMi mob;
	private int fade = 0;

	public GreatswordGoal(EntityMi creature)
	{
		this.mob = creature;
	}

	public boolean m_8036_()
	{
		// fade grows on every poll, so this turns true from the 101st call.
		this.fade++;
		return this.fade > 100;
	}
	
	public void m_8056_() {
		
		ItemStack drop = this.mob.m_6844_(EquipmentSlot.MAINHAND).m_41777_();
		
		BlockPos pos = this.mob.m_142538_();
		if (this.mob.getOwner() != null) pos = this.mob.getOwner().m_142538_();
		this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), drop));
		
		this.mob.m_21373_();
		this.mob.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
	}

}
