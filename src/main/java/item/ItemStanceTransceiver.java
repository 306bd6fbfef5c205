/*
 * Sets a stance on the user's units. Use on a level where f_46443_ is false finds every EntityMi
 * owned by the user within 128 on each axis. It writes the stance given at construction into each
 * unit's aggroID and clears its target with m_6710_(null). A sound plays only if at least one unit
 * was changed. The stack is never consumed, and the same result is returned either way.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemStanceTransceiver extends Item {
	
	String tool;
	/**
	 * Value copied into aggroID of every matched unit.
	 */
	int stance;

    public ItemStanceTransceiver(String tip, int stan, Properties properties){
        super(properties);
        tool = tip;
        stance = stan;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	tooltip.add(new TranslatableComponent(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
    
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    	Level world = level;
		ItemStack stack = player.m_21120_(hand);
		if (!world.f_46443_) {
			boolean success = false;
			List<EntityMi> list = this.findTargets(player);
			// An empty list leaves success false, so no sound plays.
			for (EntityMi mi : list) {
				mi.aggroID = stance;
				mi.m_6710_((LivingEntity)null);
				success = true;
			}
			if(success) {
				player.f_19853_.m_6269_((Player)null, player, ModSounds.SFX_TRANSCEIVER.get(), SoundSource.NEUTRAL, 1, 1);
				return InteractionResultHolder.m_19090_(stack);
			}
		}
		
		return InteractionResultHolder.m_19090_(stack);
	}
    
    private List<EntityMi> findTargets(final LivingEntity cast) {
		// The search box is m_142469_ of the user passed through m_82377_ with 128 on each axis.
		// The filter keeps only units whose owner is this exact entity.
		return cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(128.0D, 128.0D,128.0D), (mi) -> {
			return mi.getOwner() == cast;
		});
	}
}
