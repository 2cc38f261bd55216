// Stand-in for the host (Forge).
package net.minecraftforge.fml.common;

public @interface Mod {
	String value();
}
