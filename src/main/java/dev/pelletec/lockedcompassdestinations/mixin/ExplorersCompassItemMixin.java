/*
 * Makes an explorer's compass keep the first structure chosen for it. The setSearching hook marks
 * the stack locked. After that, the searchForStructure and setInactive hooks cancel those calls
 * and show the locked message. The use hook also replaces normal use: a crouching player triggers
 * searchForNextStructure on the server, and any other use shows the message. Unlocked stacks pass
 * through every hook except setSearching unchanged.
 */
package dev.pelletec.lockedcompassdestinations.mixin;

import com.chaosthedude.explorerscompass.items.ExplorersCompassItem;

import dev.pelletec.lockedcompassdestinations.CompassLock;

import java.util.List;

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

@Mixin(ExplorersCompassItem.class)
public abstract class ExplorersCompassItemMixin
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
				((ExplorersCompassItem)(Object)this).searchForNextStructure(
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
		// normal handling. sidedSuccess gives success on the client and consume on the server.
		cir.setReturnValue(InteractionResultHolder.sidedSuccess(stack, level.isClientSide()));
	}

	@Inject
	(
		method = "searchForStructure",
		at = @At("HEAD"),
		cancellable = true
	)
	private void lockedCompassDestinations$preventNewStructure(
			final Level level,
			final Player player,
			final ResourceLocation structure,
			final List<ResourceLocation> structures,
			final BlockPos pos,
			final ItemStack stack,
			final boolean group,
			final CallbackInfo ci
	)
	{
		if (CompassLock.isLocked(stack))
		{
			CompassLock.showLockedMessage(player);
			ci.cancel();
		}
	}

	@Inject
	(
		method = "setSearching",
		at = @At("TAIL")
	)
	private void lockedCompassDestinations$lockAfterStructureSelected(
			final ItemStack stack,
			final ResourceLocation structure,
			final boolean group,
			final Player player,
			final CallbackInfo ci
	)
	{
		// Because this runs at the end of setSearching, the flag is written after the original
		// method body has run. A stack that is already locked is simply set again.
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
