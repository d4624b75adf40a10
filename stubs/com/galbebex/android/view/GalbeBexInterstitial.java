// Stand-in for the GalbeBex ad SDK, which is not served: an interstitial that fills at once for any non-empty
// app key and shows a plain placeholder ad in a dialog.
package com.galbebex.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;

public class GalbeBexInterstitial {
	private GalbeBexAdEventListener listener;

	public GalbeBexInterstitial(Context context) {
	}

	public void loadInterstitial(GalbeBexAdEventListener listener, GalbeBexAdRequest request) {
		this.listener = listener;
		if (GalbeBexAdView.send("interstitial", request)) {
			listener.onReceiveInterstitialAd();
		} else {
			listener.onFailedToReceiveInterstitialAd();
		}
	}

	public void showInterstitial(Activity activity) {
		listener.willShowInterstitial();
		GalbeBexAdView ad = new GalbeBexAdView(activity);
		ad.setVisibility(View.VISIBLE);
		ad.setOnClickListener(v -> {
			listener.onInterstitialAdClick();
			listener.onLeaveApplicationFromInterstitial();
		});
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> listener.onInterstitialDismiss());
		dialog.show();
		listener.didShowInterstitial();
	}
}
