/*
 * Registers the mod, builds one server-side level of vent components, oxygenated-water tanks, mobs
 * and players, and runs four ticks over it. Each tick runs the block procedures from top to
 * bottom, so water the intake adds can reach the outlet's neighbours in the same tick. It then
 * drains every player and tells the outlet's neighbours, and prints tanks, clean air, health,
 * filter and notice count.
 */
package mc.sayda.enviromine.example;

import java.util.UUID;

import mc.sayda.enviromine.EnviromineMod;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModMobEffects;
import mc.sayda.enviromine.network.EnviromineModVariables;
import mc.sayda.enviromine.procedures.*;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

// Plays the host's part: loads the mod, builds a small server world and ticks each block's procedure.
public class EnviromineExample {
	/**
	 * Shared by main, tank and player; false makes it server side, which is where the vent test
	 * shows effects apply.
	 */
	static final Level level = new Level(false);
	static final BlockState VENT_COMPONENT = new BlockState(new Block(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))));

	public static void main(String[] args) {
		// Must run first: it registers the fluid and effect used below, and the listener that
		// gives each Player its variables when it is constructed, so players made earlier would
		// have none.
		new EnviromineMod();
		// an intake (y 70) over a vertical pipe over an outlet pipe (y 68), and a vent (10, 40, 0) under a tank
		for (BlockPos pos : new BlockPos[]{new BlockPos(0, 70, 0), new BlockPos(0, 69, 0), new BlockPos(0, 68, 0), new BlockPos(10, 41, 0)})
			level.blockStates.put(pos, VENT_COMPONENT);
		// At the 100 per pass the vent test shows, the vent tank (1000) prints 900, 800, 700 and
		// 600 over the ticks while the 500 above it stays; the outlet starts with 250 to spread.
		FluidTank[] tanks = {tank(0, 69, 0, 0), tank(0, 68, 0, 250), tank(0, 67, 0, 0), tank(0, 68, -1, 0), tank(0, 68, 1, 0), tank(-1, 68, 0, 0), tank(1, 68, 0, 0),
				tank(10, 40, 0, 1000), tank(10, 41, 0, 500)};
		// two mobs near the vent and one out of its reach
		LivingEntity[] mobs = {new LivingEntity(level, new Vec3(12, 40, 0)), new LivingEntity(level, new Vec3(10, 40, -5)), new LivingEntity(level, new Vec3(30, 40, 0))};
		// a player without a mask, whose client this is, one with a basic gas mask and one in creative
		Player[] players = {player(), player(), player()};
		// A client-side Player sharing players[0]'s profile; the sync handler writes to this local
		// player, so its column shows synced health.
		Minecraft.m_91087_().f_91074_ = new Player(new Level(true), new Vec3(0, 0, 0), players[0].m_36316_());
		// Tagged as a gas mask of the basic kind, which the drain test shows spends 4 filter per
		// pass: 10 reads 6, then 2.
		ItemStack mask = new ItemStack(new Item(ItemTags.create(new ResourceLocation("enviromine:gas_masks")), ItemTags.create(new ResourceLocation("enviromine:gas_mask_basic"))));
		mask.m_41784_().m_128347_("filter", 10);
		players[1].equipment.put(EquipmentSlot.HEAD, mask);
		((ServerPlayer) players[2]).f_8941_.gameType = GameType.CREATIVE;

		for (int tick = 1; tick <= 4; tick++) {
			// Cleared so that each printed count covers one tick; the neighbour test shows the
			// last call alone adds 36.
			level.notices.clear();
			VentIntakeCheckProcedure.execute(level, 0, 70, 0);
			VentPipeUpdateProcedure.execute(level, 0, 69, 0);
			VentPipeOUpdateProcedure.execute(level, 0, 68, 0);
			// Half the range 16 is 8, so the mobs 2 and 5 blocks away get clean air and the one 20
			// away does not.
			VentEffectProcedure.execute(level, 10, 40, 0);
			for (Player player : players)
				ToxicAirDrainProcedure.execute(player);
			UpdateNeighboringBlocksProcedure.execute(level, 0, 68, 0);

			System.out.print("tick " + tick + "\n  tanks (pipe, outlet, below, north, south, west, east, vent, above vent):");
			for (FluidTank tank : tanks)
				System.out.print(" " + tank.getFluidAmount());
			System.out.print("\n  clean air (near, near, far):");
			for (LivingEntity mob : mobs)
				System.out.print(mob.effects.containsKey(EnviromineModMobEffects.CLEAN_AIR.get()) ? " yes" : " no");
			System.out.print("\n  health (no mask, its client, gas mask, creative):");
			for (Player player : new Player[]{players[0], Minecraft.m_91087_().f_91074_, players[1], players[2]})
				System.out.printf(" %.1f", player.getCapability(EnviromineModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).health);
			System.out.printf("%n  mask filter: %.1f%n  neighbour notices: %d%n", mask.m_41784_().m_128459_("filter"), level.notices.size());
		}
	}

	static FluidTank tank(int x, int y, int z, int amount) {
		FluidTank tank = new FluidTank(1000);
		tank.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.EXECUTE);
		level.blockEntities.put(new BlockPos(x, y, z), new BlockEntity(tank));
		return tank;
	}

	static Player player() {
		return new ServerPlayer(level, new Vec3(100, 64, 0), new GameProfile(UUID.randomUUID()));
	}
}
