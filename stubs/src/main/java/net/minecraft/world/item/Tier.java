// Stand-in for Minecraft's net.minecraft.world.item.Tier.
package net.minecraft.world.item;

// What a tool material gives its tools: durability and a bonus added to their damage.
public interface Tier {
    int m_6609_();

    float m_6631_();
}
