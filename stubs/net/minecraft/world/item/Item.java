// Stand-in for the host (Minecraft): an item carries the tags it is given.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
	final Set<TagKey<Item>> tags;

	@SafeVarargs
	public Item(TagKey<Item>... tags) {
		this.tags = Set.of(tags);
	}
}
