// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T>
{
	private final Map<String, Supplier<? extends T>> factories = new LinkedHashMap<>();
	private final Map<String, T> entries = new HashMap<>();
	private final String namespace;

	private DeferredRegister(final String namespace)
	{
		this.namespace = namespace;
	}

	/**
	 * The registry argument is ignored, so entries are filled on any RegisterEvent, whereas
	 * NeoForge's register fills only on its own registry's event.
	 */
	public static <T> DeferredRegister<T> create(final Object registry, final String namespace)
	{
		return new DeferredRegister<>(namespace);
	}

	public <I extends T> Supplier<I> register(final String name, final Supplier<? extends I> factory)
	{
		final String id = namespace + ":" + name;
		factories.put(id, factory);
		return () -> (I) Optional.ofNullable(entries.get(id)).orElseThrow(() -> new IllegalStateException(id + " is not registered"));
	}

	public void register(final IEventBus bus)
	{
		bus.addListener(RegisterEvent.class, event -> factories.forEach((id, factory) -> entries.computeIfAbsent(id, key -> event.register(id, factory.get()))));
	}
}
