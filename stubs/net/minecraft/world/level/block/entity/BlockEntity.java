// Stand-in for the host (Minecraft, with Forge's capabilities).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class BlockEntity {
	private final IFluidHandler fluidHandler;

	public BlockEntity(IFluidHandler fluidHandler) {
		this.fluidHandler = fluidHandler;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Ignores side; Forge instead queries the block entity's attached capability providers.
		return cap == ForgeCapabilities.FLUID_HANDLER && fluidHandler != null ? LazyOptional.of(() -> fluidHandler).cast() : LazyOptional.empty();
	}
}
