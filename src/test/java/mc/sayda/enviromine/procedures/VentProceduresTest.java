/*
 * Checks the vent procedures and the neighbour update in a hand-built server level. The vent gives
 * clean air within half the ventilation range and takes 100 from its own tank. The intake puts 100
 * water into the tank below when the sky is open above the toxicity start. The vertical pipe moves
 * up to 100 down, and the outlet hands up to 100 to each neighbour in turn. Expected notices come
 * from replaying the neighbour call on a fresh level and are compared as sets.
 */
package mc.sayda.enviromine.procedures;

import static mc.sayda.enviromine.configuration.EnviromineConfigConfiguration.VENT_SYSTEM;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mc.sayda.enviromine.EnviromineMod;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VentProceduresTest {
	static final BlockState VENT_COMPONENT = new BlockState(new Block(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))));
	final Level level = new Level(false);

	@BeforeAll
	static void startMod() {
		new EnviromineMod();
	}

	@AfterEach
	void restoreConfig() {
		// VENT_SYSTEM is static and shared by every test, so a test that switches it off would
		// otherwise leave it off for the rest.
		VENT_SYSTEM.set(true);
	}

	void component(int x, int y, int z) {
		level.blockStates.put(new BlockPos(x, y, z), VENT_COMPONENT);
	}

	/**
	 * Capacity 1000; the returned tank is the object the procedures change through the block
	 * entity, so asserts read it directly.
	 */
	FluidTank tank(int x, int y, int z, int amount) {
		FluidTank tank = new FluidTank(1000);
		tank.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), FluidAction.EXECUTE);
		level.blockEntities.put(new BlockPos(x, y, z), new BlockEntity(tank));
		return tank;
	}

	// the notices the host makes when the neighbours of pos are told of the block standing there
	Set<Level.Notice> toldOf(BlockPos pos) {
		// A fresh level keeps these notices out of level.notices; only the block is read from
		// level, so it must already be placed there, and an empty position gives air.
		Level host = new Level(false);
		host.m_46672_(pos, level.m_8055_(pos).m_60734_());
		return Set.copyOf(host.notices);
	}

	@Test
	void ventGivesCleanAirWithinHalfItsRangeAndDrainsAtMostAHundredFromItsOwnTank() {
		component(0, 1, 0);
		FluidTank vent = tank(0, 0, 0, 300), above = tank(0, 1, 0, 500);
		LivingEntity near = new LivingEntity(level, new Vec3(7.5, 0, 0)), far = new LivingEntity(level, new Vec3(8.5, 0, 0));
		VentEffectProcedure.execute(level, 0, 0, 0);
		MobEffect cleanAir = EnviromineModMobEffects.CLEAN_AIR.get();
		assertEquals(new MobEffectInstance(cleanAir, 40, 0, false, false), near.effects.get(cleanAir));
		assertTrue(far.effects.isEmpty());
		// 300 drops to 200 while the tank above, at the component's position, keeps 500.
		assertEquals(List.of(200, 500), List.of(vent.getFluidAmount(), above.getFluidAmount()));
		// With the tank above removed, a second pass still takes 100 (200 to 100), so the vent
		// needs only the component.
		level.blockEntities.remove(new BlockPos(0, 1, 0));
		VentEffectProcedure.execute(level, 0, 0, 0);
		assertEquals(100, vent.getFluidAmount());
	}

	@Test
	void ventGivesNoEffectOnAClientLevel() {
		Level client = new Level(true);
		client.blockStates.put(new BlockPos(0, 1, 0), VENT_COMPONENT);
		LivingEntity near = new LivingEntity(client, new Vec3(1, 0, 0));
		VentEffectProcedure.execute(client, 0, 0, 0);
		assertTrue(near.effects.isEmpty());
	}

	@Test
	void ventDoesNothingWithoutAVentComponentAboveOrWithTheSystemOff() {
		FluidTank vent = tank(0, 0, 0, 300);
		tank(0, 1, 0, 500);
		LivingEntity near = new LivingEntity(level, new Vec3(1, 0, 0));
		// One assert covers two calls: the first has no component above, and the second has one
		// but with the switch off; neither gives an effect nor drains.
		VentEffectProcedure.execute(level, 0, 0, 0);
		component(0, 1, 0);
		VENT_SYSTEM.set(false);
		VentEffectProcedure.execute(level, 0, 0, 0);
		assertTrue(near.effects.isEmpty());
		assertEquals(300, vent.getFluidAmount());
	}

	@Test
	void intakeUnderOpenSkyAboveTheToxicityStartFillsTheTankBelowAndNotifiesItsNeighbours() {
		FluidTank below = tank(0, 59, 0, 0);
		// y 60 is above 48 and no block stands in that column, so the sky counts as open.
		VentIntakeCheckProcedure.execute(level, 0, 60, 0);
		assertEquals(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), 100), below.getFluid());
		// The filled tank's six neighbours are told of the air at its position.
		assertEquals(toldOf(new BlockPos(0, 59, 0)), Set.copyOf(level.notices));
	}

	@Test
	void intakeDoesNothingUnderABlockAtTheToxicityStartOrWithTheSystemOff() {
		FluidTank covered = tank(0, 59, 0, 0), atStart = tank(5, 47, 5, 0), off = tank(9, 59, 9, 0);
		component(0, 64, 0);
		// covered has a component at y 64 over the intake at 60; atStart sits exactly at 48, so
		// the intake must be strictly above; off runs with the switch off.
		VentIntakeCheckProcedure.execute(level, 0, 60, 0);
		VentIntakeCheckProcedure.execute(level, 5, 48, 5);
		VENT_SYSTEM.set(false);
		VentIntakeCheckProcedure.execute(level, 9, 60, 9);
		assertEquals(0, covered.getFluidAmount() + atStart.getFluidAmount() + off.getFluidAmount());
		assertTrue(level.notices.isEmpty());
	}

	@Test
	void verticalPipeMovesDownAtMostAHundredAndNoMoreThanFitsBelow() {
		component(0, 11, 0);
		component(0, 9, 0);
		FluidTank pipe = tank(0, 10, 0, 250), below = tank(0, 9, 0, 870);
		// 250 over 870: 100 moves, giving 150 and 970.
		VentPipeUpdateProcedure.execute(level, 0, 10, 0);
		assertEquals(List.of(150, 970), List.of(pipe.getFluidAmount(), below.getFluidAmount()));
		assertEquals(toldOf(new BlockPos(0, 9, 0)), Set.copyOf(level.notices));
		VentPipeUpdateProcedure.execute(level, 0, 10, 0);
		// Only 30 more fits in the 1000 below, so 150 becomes 120.
		assertEquals(List.of(120, 1000), List.of(pipe.getFluidAmount(), below.getFluidAmount()));
	}

	@Test
	void verticalPipeNeedsVentComponentsAboveAndBelow() {
		FluidTank pipe = tank(0, 10, 0, 250);
		tank(0, 9, 0, 0);
		component(0, 11, 0);
		// The first call has a component only above, the second only below; neither moves water.
		VentPipeUpdateProcedure.execute(level, 0, 10, 0);
		level.blockStates.remove(new BlockPos(0, 11, 0));
		component(0, 9, 0);
		VentPipeUpdateProcedure.execute(level, 0, 10, 0);
		assertEquals(250, pipe.getFluidAmount());
		assertTrue(level.notices.isEmpty());
	}

	@Test
	void outletPipeServesBelowNorthSouthWestEastInTurnUpToAHundredEach() {
		component(0, 1, 0);
		List<FluidTank> outletBelowNorthSouthWestEast = List.of(tank(0, 0, 0, 250), tank(0, -1, 0, 0), tank(0, 0, -1, 0), tank(0, 0, 1, 0), tank(-1, 0, 0, 0), tank(1, 0, 0, 0));
		VentPipeOUpdateProcedure.execute(level, 0, 0, 0);
		// 250 goes 100 below, 100 north (z − 1) and 50 south (z + 1), leaving none for west and
		// east, which fixes the order.
		assertEquals(List.of(0, 100, 100, 50, 0, 0), outletBelowNorthSouthWestEast.stream().map(FluidTank::getFluidAmount).toList());
	}

	@Test
	void outletPipeNeedsAVentComponentBesideIt() {
		FluidTank outlet = tank(0, 0, 0, 250), below = tank(0, -1, 0, 0);
		VentPipeOUpdateProcedure.execute(level, 0, 0, 0);
		assertEquals(List.of(250, 0), List.of(outlet.getFluidAmount(), below.getFluidAmount()));
	}

	@Test
	void neighboursAreEachToldOfTheBlockStandingThere() {
		Set<Level.Notice> expected = new HashSet<>();
		for (Level.Notice neighbour : toldOf(new BlockPos(0, 0, 0))) {
			// Each neighbour gets a block of its own, placed before toldOf because toldOf reads
			// the block from level.
			level.blockStates.put(neighbour.pos(), new BlockState(new Block()));
			expected.addAll(toldOf(neighbour.pos()));
		}
		UpdateNeighboringBlocksProcedure.execute(level, 0, 0, 0);
		// Six neighbours times six notices; the count also catches duplicates that the set
		// comparison would fold together.
		assertEquals(36, level.notices.size());
		assertEquals(expected, Set.copyOf(level.notices));
	}
}
