/*
 * Moves up to 100 units of fluid from the block entity at the given position into the block
 * directly below, then triggers an update on the level for that lower position. It acts only when
 * the vent system config flag is on and both the block above and the block below carry the
 * enviromine:valid_vent_components tag. The steps are the same simulate-drain, simulate-fill,
 * drain and fill sequence, with liquid carrying the agreed amount from each step to the next.
 */
package mc.sayda.enviromine.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class VentPipeUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double liquid = 0;
		if((EnviromineConfigConfiguration.VENT_SYSTEM.get())==true) {
			// The checks are nested rather than OR'd, so both vertical neighbours must be tagged;
			// horizontal neighbours are never examined.
			if((world.m_8055_(new BlockPos(x, y+1, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))) {
				if((world.m_8055_(new BlockPos(x, y-1, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))) {
					{
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
						liquid = _retval.get();
					}
					{
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(new BlockPos(x, y-1, z));
						// Copied into an effectively final local so the lambda can capture it. The
						// simulated fill below caps the amount, so 100 drainable with room for 25
						// gives 25.
						int _amount = (int) liquid;
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
						liquid = _retval.get();
					}
					{
						BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
						int _amount = (int) liquid;
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
					}
					{
						BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y-1, z));
						int _amount = (int) liquid;
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
					}
					// Notify the blocks around the pipe below of the change
					if (world instanceof Level _level) {
						// Runs after both real transfers, so the update sees the new contents.
						// When the accessor is not a full Level, the fluid still moves but no
						// update is sent.
						_level.m_46672_(new BlockPos(x, y-1, z), _level.m_8055_(new BlockPos(x, y-1, z)).m_60734_());
					}
				}
			}
		}
	}
}
