/*
 * Registers one boolean item data component, destination_locked, under the disposable_compass
 * namespace when the mod is constructed.
 */
package dev.pelletec.lockedcompassdestinations;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(LockedCompassDestinations.MOD_ID)
public final class LockedCompassDestinations
{
	public static final String MOD_ID = "disposable_compass";

	private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(
			Registries.DATA_COMPONENT_TYPE,
			MOD_ID
	);

	/**
	 * The persistent codec keeps the flag in saved stacks, and the network codec sends it to
	 * clients so that client-side isLocked checks match the server.
	 */
	public static final Supplier<DataComponentType<Boolean>> DESTINATION_LOCKED = DATA_COMPONENTS.register(
			"destination_locked",
			() -> DataComponentType.<Boolean>builder()
					.persistent(Codec.BOOL)
					.networkSynchronized(ByteBufCodecs.BOOL)
					.build()
	);

	public LockedCompassDestinations(final IEventBus modBus)
	{
		// Attaching the register to the mod bus is what registers the component, and
		// DESTINATION_LOCKED.get() only works after that.
		DATA_COMPONENTS.register(modBus);
	}
}
