// Stand-in for the host (Minecraft).
package net.minecraft.world.effect;

public class MobEffect {
	public final MobEffectCategory category;

	public MobEffect(MobEffectCategory category) {
		this.category = category;
	}
}
