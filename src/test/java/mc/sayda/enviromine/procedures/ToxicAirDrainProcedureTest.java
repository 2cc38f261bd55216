/*
 * Checks mod start-up and the toxic-air drain. A survival player without a mask loses 0.2 health
 * per pass and its client copy follows, while a gas mask spends filter by kind instead until it is
 * empty. Creative or spectator players, known from the server game mode or the client's player
 * info, are left alone.
 */
package mc.sayda.enviromine.procedures;

import static mc.sayda.enviromine.configuration.EnviromineConfigConfiguration.*;
import static mc.sayda.enviromine.network.EnviromineModVariables.PLAYER_VARIABLES_CAPABILITY;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import mc.sayda.enviromine.EnviromineMod;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModMobEffects;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToxicAirDrainProcedureTest {
	static final Vec3 ORIGIN = new Vec3(0, 0, 0);
	/**
	 * JUnit makes a new instance per test, so each test gets its own server level and entity list.
	 */
	final Level level = new Level(false);

	@BeforeAll
	static void startMod() {
		// Runs once per class and before any player exists, since players only get variables if
		// the listener is already registered.
		new EnviromineMod();
	}

	ServerPlayer player() {
		return new ServerPlayer(level, ORIGIN, new GameProfile(UUID.randomUUID()));
	}

	static double health(Entity entity) {
		return entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null).health;
	}

	static double filter(Player player) {
		return player.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128459_("filter");
	}

	@Test
	void startResolvesRegistriesConfigAndPlayerVariables() {
		assertEquals(MobEffectCategory.BENEFICIAL, EnviromineModMobEffects.CLEAN_AIR.get().category);
		assertNotNull(EnviromineModFluids.OXYGENATED_WATER.get());
		assertEquals(List.of(true, 16.0, 48.0), List.of(VENT_SYSTEM.get(), VENTILATION_RANGE.get(), TOXICITY_START.get()));
		assertEquals(20, health(player()));
		// Only Players get variables; a plain LivingEntity's lookup is empty.
		assertFalse(new LivingEntity(level, ORIGIN).getCapability(PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	@Test
	void drainsHealthAndSyncsItToThePlayersClient() {
		ServerPlayer player = player();
		// Same profile as the server player but in a client-side level; the sync handler writes to
		// this local player, so the second assert proves the message arrived.
		Minecraft.m_91087_().f_91074_ = new Player(new Level(true), ORIGIN, player.m_36316_());
		ToxicAirDrainProcedure.execute(player);
		// 20 − 0.2 is not exact in binary floating point, hence the tolerance.
		assertEquals(19.8, health(player), 1e-9);
		assertEquals(19.8, health(Minecraft.m_91087_().f_91074_), 1e-9);
	}

	ServerPlayer drainWearing(String kind, double filter) {
		ServerPlayer player = player();
		ItemStack mask = new ItemStack(new Item(ItemTags.create(new ResourceLocation("enviromine:gas_masks")), ItemTags.create(new ResourceLocation(kind))));
		mask.m_41784_().m_128347_("filter", filter);
		player.equipment.put(EquipmentSlot.HEAD, mask);
		ToxicAirDrainProcedure.execute(player);
		return player;
	}

	@Test
	void gasMaskUsesUpItsFilterByKindAndLetsHealthDrainOnceEmpty() {
		// Left from 10: basic uses 4, advanced 2, and a mask with neither kind tag 3, while health
		// stays 20. Map.of has no fixed order, which is harmless since each case makes its own
		// player.
		Map.of("enviromine:gas_mask_basic", 6.0, "enviromine:gas_mask_advanced", 8.0, "enviromine:gas_mask_other", 7.0).forEach((kind, left) -> {
			ServerPlayer player = drainWearing(kind, 10);
			assertEquals(left, filter(player), kind);
			assertEquals(20, health(player));
		});
		// An empty filter stays at 0 instead of going below, and health then drains as it would
		// without a mask.
		ServerPlayer player = drainWearing("enviromine:gas_mask_basic", 0);
		assertEquals(0, filter(player));
		assertEquals(19.8, health(player), 1e-9);
	}

	@Test
	void creativeAndSpectatorPlayersAreUntouched() {
		for (GameType mode : new GameType[]{GameType.CREATIVE, GameType.SPECTATOR}) {
			ServerPlayer player = player();
			player.f_8941_.gameType = mode;
			ToxicAirDrainProcedure.execute(player);
			assertEquals(20, health(player));
		}
	}

	@Test
	void clientSidePlayerIsUntouchedOnlyWhenItsPlayerInfoSaysCreative() {
		Level client = new Level(true);
		// Plain Players on a client level have no server game mode, so the mode comes from the
		// client's player info by profile id; unknown has none and is drained.
		Player creative = new Player(client, ORIGIN, new GameProfile(UUID.randomUUID())), unknown = new Player(client, ORIGIN, new GameProfile(UUID.randomUUID()));
		Minecraft.m_91087_().m_91403_().playerInfos.put(creative.m_36316_().getId(), new PlayerInfo(GameType.CREATIVE));
		ToxicAirDrainProcedure.execute(creative);
		ToxicAirDrainProcedure.execute(unknown);
		assertEquals(20, health(creative));
		assertEquals(19.8, health(unknown), 1e-9);
	}
}
