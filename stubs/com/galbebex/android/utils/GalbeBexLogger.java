// Stand-in for the GalbeBex ad SDK, which is not served: its log, on android.util.Log.
package com.galbebex.android.utils;

import android.util.Log;

public final class GalbeBexLogger {
	public static void i(Object caller, String message) {
		Log.i(caller.getClass().getSimpleName(), message);
	}
}
