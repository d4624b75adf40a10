// Stand-in for the GalbeBex ad SDK, which is not served: the ad events that an adapter hears.
package com.galbebex.android.listener;

public interface GalbeBexAdEventListener {
	void onReceiveBannerAd();
	void onFailedToReceiveBannerAd();
	void onBannerAdClick();
	void onLeaveApplicationFromBanner();
	void onDismissScreen();
	void onReceiveInterstitialAd();
	void onFailedToReceiveInterstitialAd();
	void onInterstitialAdClick();
	void onLeaveApplicationFromInterstitial();
	void willShowInterstitial();
	void didShowInterstitial();
	void onInterstitialDismiss();
}
