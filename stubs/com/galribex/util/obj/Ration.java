// Stand-in for the AdView mediation layer, which is not served: one ad network's share of a slot.
package com.galribex.util.obj;

public class Ration {
	public String key;
	public String suffixKey;
}
