/*
 * Drives GalbeBexAdapter through the calls a legacy AdMob mediation host makes and prints each
 * callback, so it can be run by hand with a chosen app key and banner size. One proxy implements
 * both listener interfaces and records every callback name into the shared heard list. After each
 * request the code removes "onReceivedAd" from that list and only then goes on to show the ad. The
 * banner is requested, attached, clicked and destroyed before the interstitial is requested, shown
 * and dismissed, all on the same adapter.
 */
package com.galbebex.android.admobadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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

/**
 * Plays the legacy AdMob mediation SDK's part: mvn -B -q test -Dtest=AdMobMediationExample [-DappKey=...] [-DadSize=WIDTHxHEIGHT]
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobMediationExample {
	@Test
	public void run() throws Exception {
		// The adSize property is split on "x", so "728x90" gives ["728", "90"]; with no x,
		// size.get(1) below throws, and parts after the second are ignored.
		List<String> size = List.of(System.getProperty("adSize", "320x50").split("x"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Sends android.util.Log output, including the request lines logged under "GalbeBex", to
		// standard output so they appear next to the host lines.
		ShadowLog.stream = System.out;
		GalbeBexAdapter adapter = new GalbeBexAdapter();
		List<String> heard = new ArrayList<>();
		// When a callback has a second argument, it is cast to Enum and printed by name, as with a
		// failure's error code.
		Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {MediationBannerListener.class, MediationInterstitialListener.class},
				(proxy, method, args) -> {
					heard.add(method.getName());
					System.out.println("host heard " + method.getName() + (args.length > 1 ? " " + ((Enum<?>) args[1]).name() : ""));
					return null;
				});

		// Server parameters and extras are built by reflection from the types the adapter reports,
		// so the example never names those classes. load gets a one-entry map holding the appKey
		// property or demo-app-key.
		GalbeBexServerParameters parameters = adapter.getServerParametersType().getDeclaredConstructor().newInstance();
		parameters.load(Collections.singletonMap("appKey", System.getProperty("appKey", "demo-app-key")));
		GalbeBexNetworkExtras extras = adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance();
		extras.setEnableCaching(true);

		// The fourth MediationAdRequest argument is testing, true here; the unit tests show it
		// logged as testMode=1.
		adapter.requestBannerAd((MediationBannerListener) listener, activity, parameters,
				new AdSize(Integer.parseInt(size.get(0)), Integer.parseInt(size.get(1))), new MediationAdRequest(null, null, null, true, null), extras);
		// remove both checks and consumes the success callback, so the banner's earlier
		// onReceivedAd cannot satisfy the interstitial check below.
		if (heard.remove("onReceivedAd")) {
			activity.setContentView(adapter.getBannerView());
			adapter.getBannerView().performClick();
		}
		// Ends the banner before the same adapter is reused for the interstitial.
		adapter.destroy();

		// Testing is false and the extras are null; the unit tests show these logged as testMode=0
		// and caching=false.
		adapter.requestInterstitialAd((MediationInterstitialListener) listener, activity, parameters, new MediationAdRequest(null, null, null, false, null), null);
		if (heard.remove("onReceivedAd")) {
			adapter.showInterstitial();
			// The interstitial shows as a Dialog. Its dismiss listener runs from a posted message,
			// so the main looper is idled to deliver onDismissScreen.
			ShadowDialog.getLatestDialog().dismiss();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
