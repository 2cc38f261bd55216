/*
 * Keeps one health value per player as a Forge capability and mirrors it to the client. The attach
 * listener gives each Player a provider whose LazyOptional builds one PlayerVariables. Code reads
 * it through PLAYER_VARIABLES_CAPABILITY, changes health, then calls syncPlayerVariables. Its
 * message is written by buffer, read back by the byte-buffer constructor and applied by handler to
 * the local player.
 */
package mc.sayda.enviromine.network;

import java.util.function.Supplier;

import mc.sayda.enviromine.EnviromineMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class EnviromineModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	// every player gets its own variables when it is made
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(EnviromineMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * Resolved once and then kept, so every lookup on the same player returns the same object
		 * and writes to health stay.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional, so the entity can go on to its other
			// providers.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		/**
		 * Starts full at 20; the drain test takes 0.2 off per pass.
		 */
		public double health = 20;

		public void syncPlayerVariables(Entity entity) {
			// A client-side Player is not a ServerPlayer, so nothing is sent for it.
			if (entity instanceof ServerPlayer serverPlayer)
				EnviromineMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final double health;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.health = data.health;
		}

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Must read exactly what buffer writes, in the same order; a new field goes into both.
			this.health = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.health);
		}

		// on the client: the local player's copy takes the server's values
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			contextSupplier.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> capability.health = message.health));
		}
	}
}
