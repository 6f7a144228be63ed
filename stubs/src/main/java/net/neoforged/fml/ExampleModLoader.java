// Stand-in for NeoForge's mod loading.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleModLoader
{
	public static void main(final String[] args) throws ReflectiveOperationException
	{
		final IEventBus modBus = BusBuilder.builder().build();
		for (final String name : args)
		{
			final Class<?> modClass = Class.forName(name);
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
			System.out.println(modClass.getAnnotation(Mod.class).value());
		}
		// One RegisterEvent serves every registry here, whereas NeoForge posts one per registry.
		modBus.post(new RegisterEvent()).getEntries().keySet().forEach(System.out::println);
	}
}
