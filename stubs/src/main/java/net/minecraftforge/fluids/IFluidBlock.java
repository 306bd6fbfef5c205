// Stand-in for Forge's net.minecraftforge.fluids.IFluidBlock.
package net.minecraftforge.fluids;

// A block that is a fluid; the mod only tests for it.
public interface IFluidBlock {
}
