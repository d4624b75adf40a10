/*
 * Maps the server's "appKey" entry onto the appKey field, which the adapter copies into each ad
 * request.
 */
package com.galbebex.android.admobadapter;

import com.google.ads.mediation.MediationServerParameters;

import java.util.Map;

public class GalbeBexServerParameters extends MediationServerParameters {
	
	@Parameter(name="appKey")
	public String appKey;
	
	public void load(Map<String, String> serverParameters) throws MappingException {
		super.load(serverParameters);
	}

}
