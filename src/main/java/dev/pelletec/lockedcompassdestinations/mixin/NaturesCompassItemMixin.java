/*
 * Makes a nature's compass keep the first biome chosen for it. The setSearching hook marks the
 * stack locked. After that, the searchForBiome and setInactive hooks cancel those calls and show
 * the locked message. The use hook also replaces normal use: a crouching player triggers
 * searchForNextBiome on the server, and any other use shows the message. Unlocked stacks pass
 * through every hook except setSearching unchanged.
 */
package dev.pelletec.lockedcompassdestinations.mixin;

import com.chaosthedude.naturescompass.items.NaturesCompassItem;

import dev.pelletec.lockedcompassdestinations.CompassLock;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturesCompassItem.class)
public abstract class NaturesCompassItemMixin
{
	@Inject
	(
		method = "use",
		at = @At("HEAD"),
		cancellable = true
	)
	private void lockedCompassDestinations$handleLockedUse(
			final Level level,
			final Player player,
			final InteractionHand hand,
			final CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir
	)
	{
		// The stack is read from the player's hand because use receives no stack argument.
		final ItemStack stack = player.getItemInHand(hand);
		if (!CompassLock.isLocked(stack))
		{
			return;
		}

		if (player.isCrouching())
		{
			// The search call needs a ServerLevel, so on the client only the return value is set.
			// The cast through Object is needed because the mixin class is not a subtype of the
			// item at compile time.
			if (level instanceof ServerLevel serverLevel)
			{
				((NaturesCompassItem)(Object)this).searchForNextBiome(
						serverLevel,
						player,
						player.blockPosition(),
						stack
				);
			}
		}
		else
		{
			CompassLock.showLockedMessage(player);
		}

		// Setting the return value cancels the original use, so a locked compass never reaches its
		// normal handling.
		cir.setReturnValue(InteractionResultHolder.sidedSuccess(stack, level.isClientSide()));
	}

	@Inject
	(
		method = "searchForBiome",
		at = @At("HEAD"),
		cancellable = true
	)
	private void lockedCompassDestinations$preventNewBiome(
			final ServerLevel level,
			final Player player,
			final ResourceLocation biome,
			final BlockPos pos,
			final ItemStack stack,
			final CallbackInfo ci
	)
	{
		if (CompassLock.isLocked(stack))
		{
			CompassLock.showLockedMessage(player);
			// Cancelling at the head skips the whole biome search, so the stored target is left as
			// it was.
			ci.cancel();
		}
	}

	@Inject
	(
		method = "setSearching",
		at = @At("TAIL")
	)
	private void lockedCompassDestinations$lockAfterBiomeSelected(
			final ItemStack stack,
			final ResourceLocation biome,
			final Player player,
			final CallbackInfo ci
	)
	{
		// Because this runs at the end of setSearching, the flag is written after the original
		// method body has run.
		CompassLock.lock(stack);
	}

	@Inject
	(
		method = "setInactive",
		at = @At("HEAD"),
		cancellable = true
	)
	private void lockedCompassDestinations$preventReset(final ItemStack stack, final Player player, final CallbackInfo ci)
	{
		if (CompassLock.isLocked(stack))
		{
			CompassLock.showLockedMessage(player);
			// Cancelling at the head skips the whole reset, so a locked compass keeps its state.
			ci.cancel();
		}
	}
}
