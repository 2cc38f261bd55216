// Stand-in for the host (Forge).
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>() {
	};
	public static final IForgeRegistry<Fluid> FLUIDS = new IForgeRegistry<>() {
	};
}
