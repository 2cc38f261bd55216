// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Concrete here; Minecraft's Player is abstract.
 */
public class Player extends LivingEntity {
	private final GameProfile profile;

	public Player(Level level, Vec3 position, GameProfile profile) {
		super(level, position);
		this.profile = profile;
	}

	public GameProfile m_36316_() {
		return profile;
	}
}
