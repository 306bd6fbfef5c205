// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

// 36 main slots (0-8 the hotbar), then 4 armour slots (feet first), then the offhand: 41 in all.
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;

    public int m_6643_() {
        return 41;
    }

    public ItemStack m_8020_(int slot) {
        List<ItemStack> list = this.listOf(slot);
        return list.get(slot - this.offsetOf(slot));
    }

    public void m_6836_(int slot, ItemStack stack) {
        this.listOf(slot).set(slot - this.offsetOf(slot), stack);
    }

    // Puts the stack in the first empty main slot; false when there is none.
    public boolean m_36054_(ItemStack stack) {
        // Unlike Minecraft, which first tops up matching stacks, this stub never merges stacks.
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }

    private List<ItemStack> listOf(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int offsetOf(int slot) {
        return slot < 36 ? 0 : slot < 40 ? 36 : 40;
    }
}
