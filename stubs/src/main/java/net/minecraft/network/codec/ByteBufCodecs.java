// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

public interface ByteBufCodecs
{
	Object BOOL = new Object();
}
