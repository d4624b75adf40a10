// Stand-in for the AdView mediation layer, which is not served: the host's ad views, by key.
package com.galribex.manager;

import android.view.View;
import android.view.ViewGroup;

import com.galribex.InitConfiguration;
import com.galribex.util.obj.Ration;

import java.util.HashMap;
import java.util.Map;

public class AdViewManager {
	private static final InitConfiguration configuration = new InitConfiguration();
	public final Map<String, ViewGroup> views = new HashMap<>();

	public static InitConfiguration getConfiguration() {
		return configuration;
	}

	public ViewGroup getView(AdViewManager manager, String key) {
		return manager.views.get(key);
	}

	public void pushSubView(ViewGroup parent, View view, Ration ration) {
		parent.removeAllViews();
		parent.addView(view);
	}
}
