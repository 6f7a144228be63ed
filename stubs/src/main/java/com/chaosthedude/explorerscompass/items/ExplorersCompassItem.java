// Stand-in for the structure compass item.
package com.chaosthedude.explorerscompass.items;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ExplorersCompassItem
{
	/**
	 * Empty here; the real item starts a structure search.
	 */
	public void searchForNextStructure(final ServerLevel level, final Player player, final BlockPos pos, final ItemStack stack)
	{
	}
}
