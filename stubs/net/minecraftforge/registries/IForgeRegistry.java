// Stand-in for the host (Forge).
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
