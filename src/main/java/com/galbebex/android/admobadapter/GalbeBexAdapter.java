/*
 * Adapts the mediation SDK to GalbeBex ad views. Each banner or interstitial request first stores
 * its listener. It then builds a GalbeBexAdRequest from the server app key, the test flag and the
 * optional caching extra, and starts loading on a new view, passing this object as the event
 * listener. The view's callbacks return through the GalbeBexAdEventListener methods below, and
 * each forwards to the stored listener only when it is non-null. showInterstitial depends on
 * requestInterstitialAd having run first, because it uses the view and activity saved there.
 */
package com.galbebex.android.admobadapter;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;
import com.galbebex.android.utils.GalbeBexLogger;
import com.galbebex.android.view.GalbeBexAdView;
import com.galbebex.android.view.GalbeBexInterstitial;

/**
 * Serves both banner and interstitial mediation requests and receives GalbeBex ad events, relaying
 * each to the mediation listener stored by the latest request of that kind.
 */
public final class GalbeBexAdapter implements MediationBannerAdapter<GalbeBexNetworkExtras, GalbeBexServerParameters>, MediationInterstitialAdapter<GalbeBexNetworkExtras, GalbeBexServerParameters>,GalbeBexAdEventListener{
	
	
	/**
	 * Created anew by each banner request and returned by getBannerView, so it stays null until
	 * the first banner request.
	 */
	GalbeBexAdView bannerView;
	GalbeBexInterstitial interstitialView;
	/**
	 * Saved only by requestInterstitialAd, for use by showInterstitial.
	 */
	Activity activity;
	/**
	 * Assigned before the API-level check, so every failure path in the request can still report
	 * through it.
	 */
	private MediationBannerListener bannerListener;
	private  MediationInterstitialListener interstitialListener;
	

	public Class<GalbeBexNetworkExtras> getAdditionalParametersType() {
		
		return GalbeBexNetworkExtras.class;
	}

	public Class<GalbeBexServerParameters> getServerParametersType() {
		
		return GalbeBexServerParameters.class;
	}

	public void requestBannerAd(MediationBannerListener listener,
			Activity activity, GalbeBexServerParameters serverParameters,
			AdSize adSize, MediationAdRequest mediationAdRequest,
			GalbeBexNetworkExtras networkExtras)
	{
		this.bannerListener = listener;
		try
		{
		// Loading happens only on API level 7 (ECLAIR_MR1) or higher; older devices get NO_FILL
		// straight away.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ECLAIR_MR1)
		{
		GalbeBexLogger.i(this, "requesting banner ad");
		bannerView = new GalbeBexAdView(activity);
		String adSizesPatterns="";
		AdSize sizes[]={AdSize.BANNER,new AdSize(300,50),AdSize.IAB_MRECT,new AdSize(320,480),new AdSize(480,320),AdSize.IAB_BANNER,AdSize.IAB_LEADERBOARD};
		GalbeBexAdRequest bannerRequest = new GalbeBexAdRequest();
		// Picks from the supported list a size suited to the requested one, or null when none
		// suits it; a 300x250 request, for example, matches IAB_MRECT.
		AdSize adSizeToRequest=adSize.findBestSize(sizes);
		if(adSizeToRequest!=null)
		{
			// The size is sent as "width,height", so the IAB_MRECT match above becomes "300,250".
			adSizesPatterns = (adSizeToRequest.getWidth()+","+adSizeToRequest.getHeight());
		}
		else
		{
			// An unsupported size is reported as INVALID_REQUEST rather than NO_FILL, and the
			// method returns before any load starts.
			bannerListener.onFailedToReceiveAd(this,ErrorCode.INVALID_REQUEST);
			Log.e("","No Ad Retrieved -- GalbeBex doesn't support requested ad size ["+adSize+"]");
			return;
			
		}
		bannerRequest.setAdSize(adSizesPatterns);
		bannerRequest.setAppKey(serverParameters.appKey);
		// The network expects test mode as the string flag "1" or "0", not a boolean.
		if(mediationAdRequest.isTesting())
		{
			bannerRequest.setTestMode("1");
		}
		else
		{
			bannerRequest.setTestMode("0");
		}
		//if enableCaching is true cache will be used else NOTwill be used
		if(networkExtras!=null){
			GalbeBexLogger.i(this, "cache enabled "+ networkExtras.isEnableCaching());
			bannerRequest.setEnableCaching(networkExtras.isEnableCaching());
		}else
		{
			GalbeBexLogger.i(this, "cache enabled  extra is null ");
			// With no extras, caching stays off, matching the default in GalbeBexNetworkExtras.
			bannerRequest.setEnableCaching(false);
		}
		// The view reports its outcome later through onReceiveBannerAd or
		// onFailedToReceiveBannerAd on this adapter.
		bannerView.loadBannerAd(this,bannerRequest);
		}
		else
		{
			if(bannerListener!=null)
			{
				bannerListener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
			}
			
		}
		
		}
		catch(Exception e)
		{
			// Any exception raised while building or loading the request ends as a NO_FILL
			// failure, so the mediation layer still gets an answer.
			Log.e("GalbeBexAdapter", "Android api version is less than 7 (i.e 2.1)");
			if(bannerListener!=null)
			{
				bannerListener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
			}
			
		}

		
	}

	public void requestInterstitialAd(MediationInterstitialListener listener,
			Activity activity, GalbeBexServerParameters serverParameters,
			MediationAdRequest mediationAdRequest,
			GalbeBexNetworkExtras networkExtras)
	{
		interstitialListener = listener;
		try
		{
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ECLAIR_MR1)
		{
		// Kept so that showInterstitial can later present the ad on the same activity.
		this.activity= activity;
		GalbeBexAdRequest interstitialRequest = new GalbeBexAdRequest();
		
		
		
		interstitialRequest.setAppKey(serverParameters.appKey);
		
		if(mediationAdRequest.isTesting())
		{
			interstitialRequest.setTestMode("1");
		}
		else
		{
			interstitialRequest.setTestMode("0");
		}
		
		//if enableCaching is true cache will be used else NOTwill be used
		if(networkExtras!=null){
			interstitialRequest.setEnableCaching(networkExtras.isEnableCaching());
		}else
			interstitialRequest.setEnableCaching(false);
		
		// Replaces any interstitial from an earlier request; later callbacks go to the listener
		// stored for the newest request.
		interstitialView = new GalbeBexInterstitial(activity);
		interstitialView.loadInterstitial(this,interstitialRequest);
		}
		else 
		{
			if(interstitialListener!=null)
			{
				interstitialListener.onFailedToReceiveAd(this,ErrorCode.NO_FILL);
			}
			
		}
		}
		catch(Exception e)
		{
			Log.e("GalbeBexAdapter", "Android api version is less than 7 (i.e 2.1)");
			if(interstitialListener!=null)
			{
				interstitialListener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
			}
			
		}
		
	}

	
	
	
	public void showInterstitial() {
		
		// Both values are set only by a successful pass through requestInterstitialAd; otherwise
		// the call just logs.
		if(interstitialView!=null && activity!=null)
		{
			interstitialView.showInterstitial(activity);
		}
		else
		{
			Log.e("GalbeBexAdapter", "Unable to show interstitial because either interstitialView is null or activity context is null");
		}
	}

	public void destroy() {
		if(bannerView!=null)
		{
			// Ends the banner view's ad session when mediation tears this adapter down.
			bannerView.endAdSession();
		}
	}
	
	
	

	public View getBannerView()
	{
		return bannerView;
	}

	public void onFailedToReceiveBannerAd() {
		if(bannerListener!=null)
		{
			bannerListener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
		}
		
	}

	public void onBannerAdClick() {
		if(bannerListener!=null)
		{
			bannerListener.onClick(this);
		}else Log.e("GalbeBexAdmobAdapter", "Listner is null not able report banner click");
		
	}

	public void onInterstitialAdClick() {
		
		
	}

	public void onReceiveInterstitialAd() {
		if(interstitialListener!=null)
		{
			interstitialListener.onReceivedAd(this);
		}else Log.e("GalbeBexAdmobAdapter", "IAd received but listener is null");
		
	}

	public void onReceiveBannerAd() {
		if(bannerListener!=null)
		{
			// The view is made visible before the listener is told, so the banner shows as soon as
			// mediation places it.
			bannerView.setVisibility(View.VISIBLE);
			bannerListener.onReceivedAd(this);
		}else
			Log.e("GalbeBexAdmobAdapter", "B-Ad received but listener is null");
		
	}

	public void onFailedToReceiveInterstitialAd() {
		
		if(interstitialListener!=null)
		{
			interstitialListener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
		}
		
		
	}

	public void onLeaveApplicationFromBanner() {
		
		if(bannerListener!=null)
		{
			bannerListener.onLeaveApplication(this);
		}
		
	}

	public void onLeaveApplicationFromInterstitial() {
		if(interstitialListener!=null)
		{
			interstitialListener.onLeaveApplication(this);
		}
		
	}

	public void willShowInterstitial() {
		
		
	}

	/**
	 * Maps the view's shown event to onPresentScreen; only the after-show event is forwarded.
	 */
	public void didShowInterstitial() {
		if(interstitialListener!=null)
		{
			interstitialListener.onPresentScreen(this);
		}
		
	}

	public void onInterstitialDismiss() {
		if(interstitialListener!=null)
		{
			interstitialListener.onDismissScreen(this);
		}
		
	}

	/**
	 * Forwards a dismiss coming from the banner view to the banner listener, not the interstitial
	 * one.
	 */
	public void onDismissScreen() {
		if(bannerListener!=null)
		{
			bannerListener.onDismissScreen(this);
		}
		
	}

}
