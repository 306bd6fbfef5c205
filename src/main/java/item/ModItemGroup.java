/*
 * Holds one creative-mode tab whose icon method returns a new stack built from the MISTRUM
 * supplier.
 */
package item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ModItemGroup {

	public static final CreativeModeTab TAB_MI = new CreativeModeTab("tabMi") {
		@Override
		public ItemStack m_6976_() {
			return new ItemStack((ItemLike) ModItems.MISTRUM.get());
		}
	};

}
