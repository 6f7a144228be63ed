/*
 * Calls the compass mixins' handler methods through reflection, each with a trailing
 * CallbackInfoReturnable, and checks whether that callback was cancelled or given a return value.
 * The stack is the only state that links the calls, and JUnit builds a new instance for each test,
 * so every test starts with an unlocked stack and a player with no messages.
 */
package dev.pelletec.lockedcompassdestinations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dev.pelletec.lockedcompassdestinations.mixin.ExplorersCompassItemMixin;
import dev.pelletec.lockedcompassdestinations.mixin.NaturesCompassItemMixin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ExampleModLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class LockedCompassDestinationsTest
{
	private final ItemStack stack = new ItemStack();
	private final Player player = new Player(new ServerLevel(), stack, false);

	@BeforeClass
	public static void start() throws ReflectiveOperationException
	{
		// Runs the mod's constructor and one registration pass, once for the whole class.
		ExampleModLoader.main(new String[] {LockedCompassDestinations.class.getName()});
	}

	@Test
	public void startRegistersTheLock()
	{
		CompassLock.lock(stack);
		assertTrue(CompassLock.isLocked(stack));
	}

	@Test
	public void explorersCompassLocksOnceAStructureIsChosen() throws ReflectiveOperationException
	{
		// Handler arguments in parameter order; only the player and the stack are filled in, and
		// the rest are null or false.
		final Object[] search = {null, player, null, null, null, stack, false};
		assertRules(new ExplorersCompassItemMixin() { }, "preventNewStructure", search, "lockAfterStructureSelected", stack, null, false, player);
	}

	@Test
	public void naturesCompassLocksOnceABiomeIsChosen() throws ReflectiveOperationException
	{
		final Object[] search = {null, player, null, null, stack};
		assertRules(new NaturesCompassItemMixin() { }, "preventNewBiome", search, "lockAfterBiomeSelected", stack, null, player);
	}

	/**
	 * Before the lock handler runs, none of the three handlers may step in; after it runs, all
	 * three must.
	 */
	private void assertRules(final Object mixin, final String search, final Object[] searchArgs, final String lock, final Object... lockArgs) throws ReflectiveOperationException
	{
		assertFalse(call(mixin, search, searchArgs).isCancelled() || call(mixin, "preventReset", stack, player).isCancelled() || usedLocked(mixin, player));
		call(mixin, lock, lockArgs);
		assertTrue(call(mixin, search, searchArgs).isCancelled() && call(mixin, "preventReset", stack, player).isCancelled() && usedLocked(mixin, player));
		// Exactly three locked messages must reach the server player across all six handler calls.
		assertEquals(Collections.nCopies(3, Component.translatable("message.disposable_compass.locked")), player.shownMessages);
		// With the same stack on a client-side level, the use must still be answered with the
		// stack, but no message may be shown.
		final Player clientPlayer = new Player(new Level(true), stack, false);
		assertTrue(usedLocked(mixin, clientPlayer) && clientPlayer.shownMessages.isEmpty());
	}

	private boolean usedLocked(final Object mixin, final Player user) throws ReflectiveOperationException
	{
		// True only if the handler set a return value that holds this exact stack, compared by
		// identity; a cancel with no value gives false.
		return call(mixin, "handleLockedUse", user.level(), user, null).getReturnValue() instanceof InteractionResultHolder<?> result && result.object() == stack;
	}

	private static CallbackInfoReturnable<?> call(final Object mixin, final String handler, final Object... args) throws ReflectiveOperationException
	{
		// One extra slot holds the callback, which the handler takes last and the caller reads
		// back afterwards.
		final Object[] withCallback = Arrays.copyOf(args, args.length + 1);
		withCallback[args.length] = new CallbackInfoReturnable<>(handler, true);
		// The superclass is searched because the mixin passed in is an anonymous subclass. If no
		// name matches, nothing runs and the callback comes back uncancelled.
		for (final Method method : mixin.getClass().getSuperclass().getDeclaredMethods())
		{
			if (method.getName().equals("lockedCompassDestinations$" + handler))
			{
				method.setAccessible(true);
				method.invoke(mixin, withCallback);
			}
		}
		return (CallbackInfoReturnable<?>) withCallback[args.length];
	}
}
