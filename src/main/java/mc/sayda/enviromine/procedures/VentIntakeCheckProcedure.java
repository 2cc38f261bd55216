/*
 * Feeds a vent intake when three things hold: the vent system is on, m_46861_ is true for the
 * block above, and y is above TOXICITY_START. It then fills the block entity below with 100 of
 * OXYGENATED_WATER through its UP side and calls m_46672_ for that lower position.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class VentIntakeCheckProcedure {
	/**
	 * The height test is strict: with TOXICITY_START at 40, an intake at y 40 does nothing and one
	 * at y 41 fills.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// an intake open to the sky above the toxicity level fills the block below with oxygenated water
		if ((EnviromineConfigConfiguration.VENT_SYSTEM.get()).booleanValue() && world.m_46861_(new BlockPos(x, y + 1, z))
				&& y > (EnviromineConfigConfiguration.TOXICITY_START.get())) {
			{
				// A missing block entity or fluid handler skips the fill. A handler that is nearly
				// full may accept less than 100.
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y - 1, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP)
							.ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), 100), IFluidHandler.FluidAction.EXECUTE));
			}
			// The update call runs whenever the conditions hold, even if the fill above was
			// skipped.
			if (world instanceof Level _level)
				_level.m_46672_(new BlockPos(x, y - 1, z), _level.m_8055_(new BlockPos(x, y - 1, z)).m_60734_());
		}
	}
}
