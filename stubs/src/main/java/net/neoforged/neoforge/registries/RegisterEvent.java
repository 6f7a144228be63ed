// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event
{
	private final Map<String, Object> entries = new LinkedHashMap<>();

	/**
	 * Unlike NeoForge's register, which returns nothing, this stores the entry by id and returns
	 * it.
	 */
	public <E> E register(final String id, final E entry)
	{
		entries.put(id, entry);
		return entry;
	}

	public Map<String, Object> getEntries()
	{
		return entries;
	}
}
