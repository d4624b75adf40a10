/*
 * Unit tests for the AdMob mediation side of GalbeBexAdapter, run under Robolectric with a fresh
 * adapter, activity and recording listener per test. The proxy listener appends each callback name
 * to heard, followed by the enum name of a second argument such as a failure's error code. The
 * "GalbeBex" log tag shows exactly what request text reached the ad network. Assertions compare
 * whole lists, so the order and count of callbacks are checked, not just their presence.
 */
package com.galbebex.android.admobadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GalbeBexAdapterTest {
	private final List<String> heard = new ArrayList<>();
	/**
	 * The lambda returns the boolean from List.add, which the proxy drops because the listener
	 * methods return void.
	 */
	private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {MediationBannerListener.class, MediationInterstitialListener.class},
			(proxy, method, args) -> heard.add(method.getName() + (args.length > 1 ? " " + ((Enum<?>) args[1]).name() : "")));
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final GalbeBexAdapter adapter = new GalbeBexAdapter();

	/**
	 * The appKey is passed as given, so an empty string reaches the adapter; bannerFailures relies
	 * on that to get an unfilled request.
	 */
	private GalbeBexServerParameters parameters(String appKey) throws Exception {
		GalbeBexServerParameters parameters = adapter.getServerParametersType().getDeclaredConstructor().newInstance();
		parameters.load(Collections.singletonMap("appKey", appKey));
		return parameters;
	}

	/**
	 * Only testing is set; the other request fields are null.
	 */
	private static MediationAdRequest request(boolean testing) {
		return new MediationAdRequest(null, null, null, testing, null);
	}

	private static List<String> galbeBexRequests() {
		return ShadowLog.getLogsForTag("GalbeBex").stream().map(item -> item.msg).toList();
	}

	/**
	 * Banner requests here always use caching and testing, so any banner line that reaches
	 * GalbeBex ends with testMode=1 caching=true.
	 */
	private void requestBanner(String appKey, AdSize size) throws Exception {
		GalbeBexNetworkExtras extras = adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance();
		extras.setEnableCaching(true);
		adapter.requestBannerAd((MediationBannerListener) listener, activity, parameters(appKey), size, request(true), extras);
	}

	@Test
	public void bannerIsRequestedReceivedClickedAndEnded() throws Exception {
		requestBanner("key-1", new AdSize(728, 90));
		// 728x90 is accepted and passed on as "728,90".
		assertEquals(List.of("banner request appKey=key-1 adSize=728,90 testMode=1 caching=true"), galbeBexRequests());
		assertEquals(List.of("onReceivedAd"), heard);
		View banner = adapter.getBannerView();
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.performClick();
		adapter.onDismissScreen();
		// A single click yields both onClick and onLeaveApplication. onDismissScreen comes from
		// calling the adapter's own onDismissScreen directly, not from the view.
		assertEquals(List.of("onReceivedAd", "onClick", "onLeaveApplication", "onDismissScreen"), heard);
		adapter.destroy();
		// After destroy a click must reach no listener, so heard stays at four entries.
		banner.performClick();
		assertEquals(4, heard.size());
	}

	@Test
	public void bannerFailures() throws Exception {
		// 100x100 is rejected before any request is sent: the failure is INVALID_REQUEST and
		// nothing is logged under GalbeBex.
		requestBanner("key-1", new AdSize(100, 100));
		assertEquals(List.of("onFailedToReceiveAd INVALID_REQUEST"), heard);
		assertEquals(List.of(), galbeBexRequests());
		// With a supported size but an empty appKey, the request goes out and comes back unfilled,
		// so NO_FILL is the second recorded callback.
		requestBanner("", new AdSize(320, 50));
		assertEquals("onFailedToReceiveAd NO_FILL", heard.get(1));
	}

	@Test
	public void interstitialIsRequestedShownAndDismissed() throws Exception {
		adapter.requestInterstitialAd((MediationInterstitialListener) listener, activity, parameters("key-2"), request(false), null);
		// An interstitial carries no size, so adSize is logged as null; testing false gives
		// testMode=0, and null extras give caching=false.
		assertEquals(List.of("interstitial request appKey=key-2 adSize=null testMode=0 caching=false"), galbeBexRequests());
		adapter.showInterstitial();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(true, dialog.isShowing());
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		dialog.dismiss();
		// Dismiss listeners run from a posted message, so the looper must be idled before
		// onDismissScreen is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onReceivedAd", "onPresentScreen", "onLeaveApplication", "onDismissScreen"), heard);
	}

	@Test
	public void interstitialShownBeforeAnyRequestShowsNothing() {
		// With no earlier request there is nothing to show, and the test expects no dialog and no
		// exception.
		adapter.showInterstitial();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
