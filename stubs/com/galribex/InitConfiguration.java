// Stand-in for the AdView mediation layer, which is not served: how the host runs.
package com.galribex;

public class InitConfiguration {
	public enum RunMode { NORMAL, TEST }

	public RunMode runMode = RunMode.NORMAL;
}
