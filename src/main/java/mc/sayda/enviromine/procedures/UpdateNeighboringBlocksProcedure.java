/*
 * Sends an update for each of the six face-adjacent neighbours of (x, y, z), at x±1, y±1 and z±1.
 * For each one it reads that position's state with m_8055_, then passes the position and the
 * state's m_60734_ block to m_46672_. Nothing happens unless the world is a Level, and each
 * neighbour is read just before its own call.
 */
package mc.sayda.enviromine.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class UpdateNeighboringBlocksProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x + 1, y + 0, z + 0), _level.m_8055_(new BlockPos(x + 1, y + 0, z + 0)).m_60734_());
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x + 0, y + 0, z + 1), _level.m_8055_(new BlockPos(x + 0, y + 0, z + 1)).m_60734_());
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x + 0, y + 1, z + 0), _level.m_8055_(new BlockPos(x + 0, y + 1, z + 0)).m_60734_());
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x - 1, y + 0, z + 0), _level.m_8055_(new BlockPos(x - 1, y + 0, z + 0)).m_60734_());
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x + 0, y + 0, z - 1), _level.m_8055_(new BlockPos(x + 0, y + 0, z - 1)).m_60734_());
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos(x + 0, y - 1, z + 0), _level.m_8055_(new BlockPos(x + 0, y - 1, z + 0)).m_60734_());
	}
}
