/*
 * Stores, reads and reports a boolean lock flag kept as a data component on an item stack. The
 * compass mixins call lock once a target is chosen and check isLocked before allowing a change.
 */
package dev.pelletec.lockedcompassdestinations;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CompassLock
{
	private static final Component LOCKED_MESSAGE = Component.translatable("message.disposable_compass.locked");

	private CompassLock()
	{
	}

	public static boolean isLocked(final ItemStack stack)
	{
		// A stack that lacks the component counts as unlocked.
		return stack.getOrDefault(LockedCompassDestinations.DESTINATION_LOCKED.get(), false);
	}

	public static void lock(final ItemStack stack)
	{
		stack.set(LockedCompassDestinations.DESTINATION_LOCKED.get(), true);
	}

	public static void showLockedMessage(final Player player)
	{
		if (!player.level().isClientSide())
		{
			// Only the server side sends the action-bar message, so it is not also shown by the
			// client copy of the same call.
			player.displayClientMessage(LOCKED_MESSAGE, true);
		}
	}
}
