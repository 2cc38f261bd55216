/*
 * Queues the beneficial clean_air effect for registration under the mod id; the vent test expects
 * it to be given for 40 ticks at amplifier 0, neither ambient nor visible.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.EnviromineMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnviromineModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, EnviromineMod.MODID);
	public static final RegistryObject<MobEffect> CLEAN_AIR = REGISTRY.register("clean_air", () -> new MobEffect(MobEffectCategory.BENEFICIAL));
}
