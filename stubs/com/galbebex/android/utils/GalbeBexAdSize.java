// Stand-in for the GalbeBex ad SDK, which is not served: banner sizes as "width,height".
package com.galbebex.android.utils;

public final class GalbeBexAdSize {
	public static final String BANNER_320_50 = "320,50";
}
