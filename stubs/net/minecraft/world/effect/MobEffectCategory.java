// Stand-in for the host (Minecraft).
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL
}
