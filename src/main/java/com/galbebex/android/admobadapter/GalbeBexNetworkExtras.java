/*
 * Holds the publisher's per-request caching choice, which both ad requests read; caching is off
 * unless set.
 */
package com.galbebex.android.admobadapter;

import com.google.ads.mediation.NetworkExtras;

public final class GalbeBexNetworkExtras implements NetworkExtras {
	
	private boolean enableCaching = false;

	public boolean isEnableCaching() {
		return enableCaching;
	}

	public void setEnableCaching(boolean enableCaching) {
		this.enableCaching = enableCaching;
	}
	
	

}
