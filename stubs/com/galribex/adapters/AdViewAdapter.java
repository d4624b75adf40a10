// Stand-in for the AdView mediation layer, which is not served: the base of its adapters, which
// hears their events.
package com.galribex.adapters;

import android.content.Context;

import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdViewAdapter {
	protected WeakReference<AdViewManager> adViewManagerReference;
	protected Ration ration;

	public void initAdapter(Context context, AdViewManager manager, Ration ration) {
		adViewManagerReference = new WeakReference<>(manager);
		this.ration = ration;
	}

	public abstract void handle();

	protected void onAdRecieved(Context context, String key, Ration ration) {
		AdViewUtil.logInfo("onAdRecieved " + key);
	}

	protected void onAdDisplyed(Context context, String key, Ration ration) {
		AdViewUtil.logInfo("onAdDisplyed " + key);
	}

	protected void onAdFailed(Context context, String key, Ration ration) {
		AdViewUtil.logInfo("onAdFailed " + key);
	}

	protected void onAdClick(Context context, String key, Ration ration) {
		AdViewUtil.logInfo("onAdClick " + key);
	}
}
