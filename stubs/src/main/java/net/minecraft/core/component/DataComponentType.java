// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T>
{
	public static <T> Builder<T> builder()
	{
		return new Builder<>();
	}

	public static final class Builder<T>
	{
		/**
		 * The codec is ignored and never stored, unlike Minecraft's builder.
		 */
		public Builder<T> persistent(final Codec<T> codec)
		{
			return this;
		}

		public Builder<T> networkSynchronized(final Object codec)
		{
			return this;
		}

		public DataComponentType<T> build()
		{
			return new DataComponentType<>();
		}
	}
}
