// Stand-in for the AdView mediation layer, which is not served: its registry of adapter classes.
package com.galribex;

import java.util.HashMap;
import java.util.Map;

public class a {
	public final Map<String, Class<?>> adapters = new HashMap<>();

	public void a(String key, Class<?> adapterClass) {
		adapters.put(key, adapterClass);
	}
}
