// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;

/**
 * Has no count, unlike Minecraft's ItemStack.
 */
public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(new Item());
	private final Item item;
	private CompoundTag tag;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return item.tags.contains(tag);
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}
}
