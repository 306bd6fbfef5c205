// Stand-in for Forge's net.minecraftforge.fluids.IFluidBlock.
package net.minecraftforge.fluids;

public interface IFluidBlock {
}
