/*
 * Bridges the GalbeBex banner SDK into the ad manager. initAdapter must run first to store the
 * host key and context, and handle then builds a 320x50 banner request and starts loading with
 * this object as the listener. The SDK answers through the banner callbacks, which report failure,
 * receipt, display and clicks to the base adapter and place the loaded view into the manager's
 * host view.
 */
package com.galribex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galribex.InitConfiguration;
import com.galribex.a;
import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;
import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;
import com.galbebex.android.utils.GalbeBexAdSize;
import com.galbebex.android.view.GalbeBexAdView;

public class GalbeBexAdapter extends AdViewAdapter implements GalbeBexAdEventListener {
	/**
	 * Created anew on each handle call and read back in onReceiveBannerAd, so that callback
	 * assumes handle has already run.
	 */
	private GalbeBexAdView adView = null;
	private String key;
	private Context activity;
	/**
	 * With this value the registration key built in load is "4_banner".
	 */
	private static final int networkType() {
		return 4;
	}

	// Registers this adapter only when the GalbeBex SDK is on the classpath.
	public static void load(a registry) {
		try {
			if(Class.forName("com.galbebex.android.view.GalbeBexAdView")!=null)
				registry.a(networkType()+"_banner",GalbeBexAdapter.class);
		} catch (ClassNotFoundException e) {}
	}

	@Override
	public void initAdapter(Context context, AdViewManager manager, Ration ration) {
		super.initAdapter(context, manager, ration);
		// suffixKey selects the host view in the manager; ration.key is the app key sent to GalbeBex.
		key = ration.suffixKey;
			activity = context;
	}

	public void handle() {
		AdViewUtil.logInfo("Into GalbeBex");
		AdViewManager adViewManager;
		if ((adViewManager = adViewManagerReference.get()) == null) return;
		Activity activity;
		// The banner is built on the host view's own context, and handle stops if the manager has
		// been collected or that context is null.
		if ((activity = (Activity) adViewManager.getView(adViewManager, key).getContext()) == null) return;
		adView = new GalbeBexAdView(activity);
		GalbeBexAdRequest adRequest = new GalbeBexAdRequest();
		adRequest.setAppKey(ration.key);
		adRequest.setAdSize(GalbeBexAdSize.BANNER_320_50);
		// Sends "1" only when the configured run mode is TEST, otherwise "0".
		adRequest.setTestMode(AdViewManager.getConfiguration().runMode==InitConfiguration.RunMode.TEST ? "1" : "0");
		adRequest.setEnableCaching(true);
		// Passing this as the listener means the result arrives later through onReceiveBannerAd or
		// onFailedToReceiveBannerAd, not as a return value.
		adView.loadBannerAd(this, adRequest);
		
	}

	@Override
	public void onFailedToReceiveBannerAd() {
		AdViewUtil.logInfo("GalbeBex failure");
		// Failure is reported with the context stored in initAdapter, not the Activity used in
		// handle.
		super.onAdFailed(activity,key,ration);
	}

	@Override
	public void onReceiveBannerAd() {
		 AdViewUtil.logInfo("GalbeBex success");
			AdViewManager adViewManager;
			if ((adViewManager = adViewManagerReference.get()) == null) return;
			// Order matters here: the view is made visible, receipt is reported, the view is
			// pushed into the host, then display is reported.
			adView.setVisibility(View.VISIBLE);
			super.onAdRecieved( activity, key, ration);
		    adViewManager.pushSubView(adViewManager.getView(adViewManager,key),adView,ration);
		    super.onAdDisplyed(activity, key, ration);
	}

	@Override
	public void onBannerAdClick() {
		AdViewUtil.logInfo("onAdClick");
		super.onAdClick(activity, key, ration);
	}

	/**
	 * These callbacks are empty because load registers this adapter only under the banner key.
	 */
	@Override
	public void onLeaveApplicationFromBanner() {

	}

	@Override
	public void onDismissScreen() {

	}

	@Override
	public void onReceiveInterstitialAd() {

	}

	@Override
	public void onFailedToReceiveInterstitialAd() {

	}

	@Override
	public void onInterstitialAdClick() {

	}

	@Override
	public void onLeaveApplicationFromInterstitial() {

	}

	@Override
	public void onInterstitialDismiss() {

	}

	@Override
	public void willShowInterstitial() {

	}

	@Override
	public void didShowInterstitial() {

	}

}
