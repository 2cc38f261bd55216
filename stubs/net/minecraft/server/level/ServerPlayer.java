// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	/**
	 * Takes a position; Minecraft's ServerPlayer constructor takes none.
	 */
	public ServerPlayer(Level level, Vec3 position, GameProfile profile) {
		super(level, position, profile);
	}
}
