// Stand-in for the host (Minecraft, with Forge's capabilities attached when it is made).
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	public final Level f_19853_;
	public final Vec3 position;
	private final Collection<ICapabilityProvider> capabilities;

	public Entity(Level level, Vec3 position) {
		this.f_19853_ = level;
		this.position = position;
		// Joins the level when constructed; in Minecraft an entity joins a level only when the
		// level adds it.
		level.entities.add(this);
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities().values();
	}

	public double m_20238_(Vec3 vec) {
		double dx = position.x() - vec.x(), dy = position.y() - vec.y(), dz = position.z() - vec.z();
		return dx * dx + dy * dy + dz * dz;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
