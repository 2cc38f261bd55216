/*
 * Pushes fluid out of the block entity at the given position into the fluid handlers of five of
 * its neighbours. It serves them one at a time, in the order below, north, south, west and east.
 * The work runs only when the vent system config flag is on and at least one of the six adjacent
 * blocks, including the one above, carries the enviromine:valid_vent_components tag. For each
 * neighbour, the single variable liquid carries the amount from a simulated drain, through a
 * simulated fill, into the real drain and fill. No fluid is ever pushed upward.
 */
package mc.sayda.enviromine.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class VentPipeOUpdateProcedure {
	/**
	 * Neighbours are served in a fixed order, so each one drains from what the earlier ones left.
	 * For example, with 150 units stored and every neighbour accepting freely, the block below
	 * takes 100, north takes 50, and south, west and east get 0. The method returns nothing, so a
	 * caller cannot tell whether any fluid moved.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Reused and overwritten for every neighbour, so its value only means something within one
		// group of four steps.
		double liquid = 0;
		
		// Six tag checks are joined with OR, so one tagged block on any side is enough to allow
		// transfers on all five outward sides. The per-side steps below only look for a fluid
		// handler, not for the tag.
		if((EnviromineConfigConfiguration.VENT_SYSTEM.get())==true&&((world.m_8055_(new BlockPos(x, y+1, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))||(world.m_8055_(new BlockPos(x+1, y, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))||(world.m_8055_(new BlockPos(x-1, y, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))||(world.m_8055_(new BlockPos(x, y, z+1))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))||(world.m_8055_(new BlockPos(x, y, z-1))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))||(world.m_8055_(new BlockPos(x, y-1, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))) {
			// For each neighbour: simulate how much can be drained here and filled there, then move that amount
			{
				// An AtomicInteger is used as a mutable box because the lambda passed to ifPresent
				// cannot assign the local liquid. It starts at 0, so a missing block entity or
				// capability reads as nothing available.
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				// Asks for up to 100 units without removing anything; a handler holding less
				// reports what it has, so 40 stored gives 40.
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
				liquid = _retval.get();
			}
			{
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y-1, z));
				// Copied into a fresh local because Java lambdas may only capture effectively
				// final variables, and liquid is reassigned throughout the method.
				int _amount = (int) liquid;
				// Simulates filling the neighbour with a stack of oxygenated water sized to the
				// drainable amount, and the neighbour's answer caps it. A neighbour with room for
				// 30 of 40 available turns liquid into 30, and one with no handler turns it into
				// 0.
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
				// From here liquid is the amount both sides agreed to, and both execute calls
				// below use that same number.
				liquid = _retval.get();
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
				int _amount = (int) liquid;
				// The real drain runs before the real fill; when liquid is 0, both calls are asked
				// to move nothing.
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y-1, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
			}
			{
				// Second group, aimed at the neighbour at z-1, starting from whatever the downward
				// transfer left in this block.
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.NORTH).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
				liquid = _retval.get();
			}
			{
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z-1));
				int _amount = (int) liquid;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.SOUTH).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
				liquid = _retval.get();
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.SOUTH).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z-1));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.NORTH).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
			}
			{
				// Third group, aimed at the neighbour at z+1.
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.SOUTH).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
				liquid = _retval.get();
			}
			{
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z+1));
				int _amount = (int) liquid;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.NORTH).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
				liquid = _retval.get();
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.NORTH).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z+1));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.SOUTH).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
			}
			{
				// Fourth group, aimed at the neighbour at x-1.
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
				liquid = _retval.get();
			}
			{
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x-1, y, z));
				int _amount = (int) liquid;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
				liquid = _retval.get();
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x-1, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
			}
			{
				// Last group, aimed at x+1. The block above is never filled, even though its tag
				// alone can enable the whole update.
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST).ifPresent(capability -> _retval.set(capability.drain(100, IFluidHandler.FluidAction.SIMULATE).getAmount()));
				liquid = _retval.get();
			}
			{
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(new BlockPos(x+1, y, z));
				int _amount = (int) liquid;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST).ifPresent(capability -> _retval.set(capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.SIMULATE)));
				liquid = _retval.get();
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST).ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
			{
				BlockEntity blockEntity = world.m_7702_(new BlockPos(x+1, y, z));
				int _amount = (int) liquid;
				if (blockEntity != null)
					blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST).ifPresent(capability -> capability.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), _amount), IFluidHandler.FluidAction.EXECUTE));
			}
		}
	}
}
