// Stand-in for the GalbeBex ad SDK, which is not served: a banner that fills at once for any non-empty
// app key and shows a plain placeholder ad.
package com.galbebex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;

public class GalbeBexAdView extends TextView {
	private GalbeBexAdEventListener listener;

	public GalbeBexAdView(Context context) {
		super(context);
		setText("GalbeBex ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0, 70, 140));
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	/** Logs the request; true when GalbeBex fills it: for any non-empty app key. */
	static boolean send(String kind, GalbeBexAdRequest request) {
		Log.i("GalbeBex", kind + " request " + request);
		return request.getAppKey() != null && !request.getAppKey().isEmpty();
	}

	public void loadBannerAd(GalbeBexAdEventListener listener, GalbeBexAdRequest request) {
		if (!send("banner", request)) {
			listener.onFailedToReceiveBannerAd();
			return;
		}
		this.listener = listener;
		setOnClickListener(v -> {
			if (this.listener != null) {
				this.listener.onBannerAdClick();
				this.listener.onLeaveApplicationFromBanner();
			}
		});
		listener.onReceiveBannerAd();
	}

	public void endAdSession() {
		listener = null;
	}
}
