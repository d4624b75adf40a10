/*
 * Unit tests for the AdView mediation side of GalbeBexAdapter: registration in the adapter
 * registry, a filled banner placed into the host's slot, a failed fill, and a request without a
 * manager. The handle helper performs the host sequence of load, reflective construction,
 * initAdapter and handle. The tests then read the "GalbeBex" and "AdView" log tags to check the
 * request text and the order of host callbacks.
 */
package com.galribex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.galribex.InitConfiguration;
import com.galribex.a;
import com.galribex.manager.AdViewManager;
import com.galribex.util.obj.Ration;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GalbeBexAdapterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout layout = new FrameLayout(activity);
	private final AdViewManager manager = new AdViewManager();

	/**
	 * The layout is always registered as "slot" on the field manager, while the manager argument
	 * is what the adapter receives. Passing null therefore leaves the adapter with no manager even
	 * though the slot exists.
	 */
	private void handle(String appKey, AdViewManager manager) throws Exception {
		a registry = new a();
		GalbeBexAdapter.load(registry);
		AdViewAdapter adapter = (AdViewAdapter) registry.adapters.get("4_banner").getDeclaredConstructor().newInstance();
		Ration ration = new Ration();
		ration.key = appKey;
		ration.suffixKey = "slot";
		this.manager.views.put("slot", layout);
		adapter.initAdapter(activity, manager, ration);
		adapter.handle();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Test
	public void loadRegistersTheBannerAdapter() {
		a registry = new a();
		GalbeBexAdapter.load(registry);
		assertSame(GalbeBexAdapter.class, registry.adapters.get("4_banner"));
	}

	@Test
	public void bannerInTestModeIsShownInTheHostView() throws Exception {
		AdViewManager.getConfiguration().runMode = InitConfiguration.RunMode.TEST;
		handle("key-4", manager);
		// runMode is static, so it is reset straight after handle, before any assertion can fail,
		// leaving NORMAL for the tests that follow.
		AdViewManager.getConfiguration().runMode = InitConfiguration.RunMode.NORMAL;
		// With no size given, the request uses 320,50, and TEST run mode gives testMode=1.
		assertEquals(List.of("banner request appKey=key-4 adSize=320,50 testMode=1 caching=true"), logs("GalbeBex"));
		View banner = layout.getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.performClick();
		// onAdClick appears twice, first without and then with the slot key, after received and
		// displayed have both been reported for the slot.
		assertEquals(List.of("Into GalbeBex", "GalbeBex success", "onAdRecieved slot", "onAdDisplyed slot", "onAdClick", "onAdClick slot"), logs("AdView"));
	}

	@Test
	public void emptyAppKeyFails() throws Exception {
		handle("", manager);
		// An empty key is still sent but not filled: the host hears onAdFailed, and nothing is
		// added to the slot.
		assertEquals(List.of("Into GalbeBex", "GalbeBex failure", "onAdFailed slot"), logs("AdView"));
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void noManagerRequestsNothing() throws Exception {
		// With a null manager, the test expects the adapter to stop before any request is logged.
		handle("key-4", null);
		assertEquals(List.of(), logs("GalbeBex"));
	}
}
