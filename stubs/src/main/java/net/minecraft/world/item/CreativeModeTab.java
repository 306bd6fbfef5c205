// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    public abstract ItemStack m_6976_();

    public String getLabel() {
        return this.label;
    }

    // Made from m_6976_ the first time it is asked for.
    public ItemStack getIconItem() {
        if (this.icon == null) {
            this.icon = this.m_6976_();
        }
        return this.icon;
    }
}
