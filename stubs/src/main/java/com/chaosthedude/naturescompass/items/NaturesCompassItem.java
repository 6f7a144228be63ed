// Stand-in for the biome compass item.
package com.chaosthedude.naturescompass.items;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NaturesCompassItem
{
	/**
	 * Empty here; the real item starts a biome search.
	 */
	public void searchForNextBiome(final ServerLevel level, final Player player, final BlockPos pos, final ItemStack stack)
	{
	}
}
