// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack
{
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public <T> T getOrDefault(final DataComponentType<? extends T> type, final T fallback)
	{
		return (T) components.getOrDefault(type, fallback);
	}

	/**
	 * Returns nothing, unlike Minecraft's set, which returns the previous value.
	 */
	public <T> void set(final DataComponentType<? super T> type, final T value)
	{
		components.put(type, value);
	}
}
