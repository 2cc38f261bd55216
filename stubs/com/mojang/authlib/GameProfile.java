// Stand-in for the host (Minecraft's player profile).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id) {
	public UUID getId() {
		return id;
	}
}
