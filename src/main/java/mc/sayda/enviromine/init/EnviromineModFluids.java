/*
 * Queues oxygenated water for registration under the mod id; the example and tests call get() only
 * after the mod's constructor has attached REGISTRY to the mod bus.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.EnviromineMod;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnviromineModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, EnviromineMod.MODID);
	public static final RegistryObject<Fluid> OXYGENATED_WATER = REGISTRY.register("oxygenated_water", Fluid::new);
}
