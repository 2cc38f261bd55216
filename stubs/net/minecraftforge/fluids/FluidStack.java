// Stand-in for the host (Forge).
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid fluid, int amount) {
	public int getAmount() {
		return amount;
	}
}
