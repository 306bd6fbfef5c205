/*
 * Holds summon settings for other code to read: Summon, Str and Size are public fields fixed at
 * construction. The item's own behaviour here is only adding the tool translation line to its
 * tooltip.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemSummoner extends Item {
	
	String tool;
	public int Str;
	public int Size;
	public String Summon;

    /**
     * tip is the tooltip key, tip2 becomes Summon, sto becomes Str and sto2 becomes Size.
     */
    public ItemSummoner(String tip, String tip2, int sto, int sto2, Properties properties){
        super(properties);
        tool = tip;
        Summon = tip2;
        Str = sto;
        Size = sto2;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	tooltip.add(new TranslatableComponent(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
