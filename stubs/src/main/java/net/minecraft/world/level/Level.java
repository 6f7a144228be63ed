// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

/**
 * Keeps only the client-side flag, unlike Minecraft's Level.
 */
public class Level
{
	private final boolean clientSide;

	public Level(final boolean clientSide)
	{
		this.clientSide = clientSide;
	}

	public boolean isClientSide()
	{
		return clientSide;
	}
}
