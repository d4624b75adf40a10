// Stand-in for the GalbeBex ad SDK, which is not served: what an adapter asks GalbeBex for.
package com.galbebex.android.model;

public class GalbeBexAdRequest {
	private String appKey;
	private String adSize;
	private String testMode;
	private boolean enableCaching;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAdSize(String adSize) {
		this.adSize = adSize;
	}

	public void setTestMode(String testMode) {
		this.testMode = testMode;
	}

	public void setEnableCaching(boolean enableCaching) {
		this.enableCaching = enableCaching;
	}

	public String toString() {
		return "appKey=" + appKey + " adSize=" + adSize + " testMode=" + testMode + " caching=" + enableCaching;
	}
}
