/*
 * Each call takes one step of toxic-air harm from an entity that is in neither creative nor
 * spectator mode. If the entity's head slot holds an item tagged enviromine:gas_masks whose
 * "filter" value is above zero, that value is lowered by an amount set by the mask's tier tag.
 * Otherwise 0.2 is taken from the health field of the entity's player-variables capability, and
 * the capability is then synced.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.network.EnviromineModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ToxicAirDrainProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each anonymous checker returns false for anything that is not a player, so other
		// entities pass both tests. For a ServerPlayer it reads the game mode from f_8941_. Where
		// f_19853_.m_5776_() is true, it looks up the player's entry by profile id on the client
		// connection instead, and a missing entry also gives false.
		if (!(new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				return false;
			}
		}.checkGamemode(entity)) && !(new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				return false;
			}
		}.checkGamemode(entity))) {
			// a worn gas mask with filter left uses up its filter instead of the player's health
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("enviromine:gas_masks")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128459_("filter") > 0) {
				// The tier is chosen by tag: gas_mask_basic costs 4, gas_mask_advanced costs 2,
				// and any other gas mask costs 3. Nothing keeps the filter at zero, so a basic
				// mask at 1 drops to -3, and the next call takes health instead.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("enviromine:gas_mask_basic")))) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128347_("filter",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128459_("filter") - 4);
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("enviromine:gas_mask_advanced")))) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128347_("filter",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128459_("filter") - 2);
				} else {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128347_("filter",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128459_("filter") - 3);
				}
			} else {
				{
					// If the capability is absent, the value is worked out from a fresh
					// PlayerVariables, but ifPresent then writes nothing. With health at 20.0 this
					// stores 19.8, and no floor is applied.
					final double _setval = (entity.getCapability(EnviromineModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new EnviromineModVariables.PlayerVariables())).health - 0.2;
					entity.getCapability(EnviromineModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.health = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
