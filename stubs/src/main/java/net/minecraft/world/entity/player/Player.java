// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player
{
	public final List<Component> shownMessages = new ArrayList<>();
	private final Level level;
	private final ItemStack heldStack;
	private final boolean crouching;

	public Player(final Level level, final ItemStack heldStack, final boolean crouching)
	{
		this.level = level;
		this.heldStack = heldStack;
		this.crouching = crouching;
	}

	public Level level()
	{
		return level;
	}

	/**
	 * The hand is ignored, so every hand yields the same stack.
	 */
	public ItemStack getItemInHand(final InteractionHand hand)
	{
		return heldStack;
	}

	public boolean isCrouching()
	{
		return crouching;
	}

	public BlockPos blockPosition()
	{
		return new BlockPos();
	}

	/**
	 * Records the message in a list for tests instead of sending it to the client.
	 */
	public void displayClientMessage(final Component message, final boolean overlay)
	{
		shownMessages.add(message);
	}
}
