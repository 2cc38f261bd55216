// Stand-in for the host (Minecraft): it keeps a record of each neighbour notice.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Concrete and map-backed here; Minecraft's Level is abstract.
 */
public class Level implements LevelAccessor {
	private static final BlockState AIR = new BlockState(new Block());
	public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<Notice> notices = new ArrayList<>();
	private final boolean clientSide;

	public record Notice(BlockPos pos, Block block) {
	}

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blockStates.getOrDefault(pos, AIR);
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(clazz::isInstance).map(clazz::cast).filter(e -> area.contains(e.position) && filter.test(e)).toList();
	}

	public boolean m_46861_(BlockPos pos) {
		return blockStates.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() >= pos.y());
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public void m_46672_(BlockPos pos, Block block) {
		for (BlockPos told : List.of(new BlockPos(pos.x() - 1, pos.y(), pos.z()), new BlockPos(pos.x() + 1, pos.y(), pos.z()), new BlockPos(pos.x(), pos.y() - 1, pos.z()),
				new BlockPos(pos.x(), pos.y() + 1, pos.z()), new BlockPos(pos.x(), pos.y(), pos.z() - 1), new BlockPos(pos.x(), pos.y(), pos.z() + 1)))
			notices.add(new Notice(told, block));
	}
}
