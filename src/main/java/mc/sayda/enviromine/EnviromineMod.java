/*
 * Forge entry point: constructing it registers the effect and fluid registers on the mod bus, the
 * common config file, the listener that gives players their variables, and the message that copies
 * those variables to the client. The example and tests construct it before creating any entity or
 * reading a registry object.
 */
package mc.sayda.enviromine;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModMobEffects;
import mc.sayda.enviromine.network.EnviromineModVariables;
import mc.sayda.enviromine.network.EnviromineModVariables.PlayerVariablesSyncMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("enviromine")
public class EnviromineMod {
	public static final String MODID = "enviromine";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The version supplier and both acceptance checks use "1", so only a peer announcing exactly
	 * that version is accepted.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);

	public EnviromineMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EnviromineModMobEffects.REGISTRY.register(bus);
		EnviromineModFluids.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EnviromineConfigConfiguration.SPEC, "enviromine-config.toml");
		MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, EnviromineModVariables::onAttachCapabilities);
		// Id 0 ties together the encoder, the decoding constructor and the client handler; another
		// message type would need its own id.
		PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}
}
