// Stand-in for the host (Forge): a tank of one fluid at a time, up to its capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
	private final int capacity;
	private Fluid fluid;
	private int amount;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public FluidStack getFluid() {
		// A fresh stack each call; Forge returns the tank's own stack.
		return new FluidStack(fluid, amount);
	}

	public int getFluidAmount() {
		return amount;
	}

	public int fill(FluidStack resource, FluidAction action) {
		// Compares fluid objects only; Forge also compares NBT tags.
		if (amount > 0 && resource.fluid() != fluid)
			return 0;
		int filled = Math.min(capacity - amount, resource.getAmount());
		if (action == FluidAction.EXECUTE && filled > 0) {
			fluid = resource.fluid();
			amount += filled;
		}
		return filled;
	}

	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(amount, maxDrain);
		if (action == FluidAction.EXECUTE)
			amount -= drained;
		return new FluidStack(fluid, drained);
	}
}
