// Stand-in for the AdView mediation layer, which is not served: its log, on android.util.Log.
package com.galribex.util;

import android.util.Log;

public class AdViewUtil {
	public static void logInfo(String message) {
		Log.i("AdView", message);
	}
}
