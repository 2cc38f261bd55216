/*
 * When the vent system is enabled and the block above is tagged enviromine:valid_vent_components,
 * a vent at (x, y, z) gives clean air to nearby living entities and uses fluid from its own tank.
 * It first simulates a drain of up to 100 from the vent block's fluid handler, then applies the
 * effect, then really drains the simulated amount. This way the real drain asks for no more than
 * the tank reported it could give.
 */
package mc.sayda.enviromine.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class VentEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double drain = 0;
		if ((EnviromineConfigConfiguration.VENT_SYSTEM.get()).booleanValue()
				&& (world.m_8055_(new BlockPos(x, y + 1, z))).m_204336_(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))) {
			// amount the vent's own tank could give, without draining it
			drain = new Object() {
				// Returns 0 when there is no block entity or no fluid handler on its DOWN side.
				// Otherwise it returns the amount the handler says it would give, which is at most
				// volume.
				public int drainTankSimulate(LevelAccessor world, BlockPos pos, int volume) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> {
							_retval.set(capability.drain(volume, IFluidHandler.FluidAction.SIMULATE).getAmount());
						});
					return _retval.get();
				}
			}.drainTankSimulate(world, new BlockPos(x, y, z), 100);
			Vec3 _center = new Vec3(x, y, z);
			// Collects every entity in a box centred on the vent and sized from VENTILATION_RANGE,
			// sorted by m_20238_ to the centre.
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((EnviromineConfigConfiguration.VENTILATION_RANGE.get()) / 2), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof LivingEntity _entity) {
					// The effect is added only where m_5776_ of the entity's level is false. It
					// lasts 40 ticks at amplifier 0, so the vent must run again within that time
					// to keep it active.
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(EnviromineModMobEffects.CLEAN_AIR.get(), 40, 0, false, false));
				}
			}
			{
				// This drains the vent's own block by the amount simulated from it, truncated to an int.
				int _amount = (int) drain;
				// With no block entity or no handler this does nothing. An amount of 0, as from an
				// empty tank, drains nothing.
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN)
							.ifPresent(capability -> capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE));
			}
		}
	}
}
