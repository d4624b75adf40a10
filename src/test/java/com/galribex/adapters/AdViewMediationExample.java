/*
 * Runs GalbeBexAdapter in the AdView mediation layer's place and prints log lines, for a run by
 * hand with a chosen app key and run mode. After load, the adapter class is taken from the
 * registry under "4_banner" and built with its no-argument constructor. It is then initialised
 * with the activity, a manager whose "banner_top" slot is a FrameLayout set as content, and a
 * ration naming that slot; handle makes the request. Afterwards the slot's child count is printed
 * and, if a GalbeBexAdView was placed there, it is clicked.
 */
package com.galribex.adapters;

import android.app.Activity;
import android.widget.FrameLayout;

import com.galbebex.android.view.GalbeBexAdView;
import com.galribex.InitConfiguration;
import com.galribex.a;
import com.galribex.manager.AdViewManager;
import com.galribex.util.obj.Ration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AdView mediation layer's part: mvn -B -q test -Dtest=AdViewMediationExample [-DappKey=...] [-DrunMode=TEST|NORMAL]
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewMediationExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowLog.stream = System.out;
		// runMode is static configuration shared by every manager; TEST gives testMode=1 in the
		// request, and valueOf throws for any name other than TEST or NORMAL.
		AdViewManager.getConfiguration().runMode = InitConfiguration.RunMode.valueOf(System.getProperty("runMode", "TEST"));

		a registry = new a();
		GalbeBexAdapter.load(registry);
		AdViewAdapter adapter = (AdViewAdapter) registry.adapters.get("4_banner").getDeclaredConstructor().newInstance();

		FrameLayout layout = new FrameLayout(activity);
		activity.setContentView(layout);
		AdViewManager manager = new AdViewManager();
		manager.views.put("banner_top", layout);
		Ration ration = new Ration();
		ration.key = System.getProperty("appKey", "demo-app-key");
		// suffixKey names the entry in manager.views that serves as this ration's slot, and it is
		// the key echoed in the host callback logs.
		ration.suffixKey = "banner_top";
		adapter.initAdapter(activity, manager, ration);
		adapter.handle();

		System.out.println("host layout holds " + layout.getChildCount() + " view(s)");
		if (layout.getChildAt(0) instanceof GalbeBexAdView) {
			layout.getChildAt(0).performClick();
		}
	}
}
