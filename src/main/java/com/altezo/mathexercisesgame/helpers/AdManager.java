/*
 * An instance keeps one context and the last banner and interstitial it made. initAdMob starts
 * both ad SDKs; refreshFacebookBanner loads both banners, so setBannerView and
 * createFacebookBanner must both have run before it.
 */
package com.altezo.mathexercisesgame.helpers;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.altezo.mathexercisesgame.R;

/**
 * Banner and interstitial ads of one screen: the AdMob banner of its layout and Facebook's banner
 * and interstitial.
 */
public class AdManager {
    private final Context context;
    private AdView bannerView;
    private com.facebook.ads.AdView facebookBanner;
    private InterstitialAd interstitial;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Starts the AdMob and the Audience Network SDKs together.
     */
    public void initAdMob() {
        MobileAds.initialize(context);
        AudienceNetworkAds.initialize(context);
    }

    public View createFacebookBanner(String placementId) {
        // Each call replaces the kept banner; the size is the 50 dp high banner.
        facebookBanner = new com.facebook.ads.AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        return facebookBanner;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AdManager setBannerView(AdView adView) {
        bannerView = adView;
        return this;
    }

    public void refreshFacebookBanner() {
        bannerView.loadAd(new AdRequest.Builder().build());
        facebookBanner.loadAd();
    }

    /**
     * Loads an interstitial and, when showWhenLoaded is set, shows it once it has loaded.
     */
    public void maybeLoadFacebookInterstitial(final boolean showWhenLoaded) {
        // Each call replaces the kept interstitial; its placement comes from a string resource.
        interstitial = new InterstitialAd(context, context.getString(R.string.key_facebook_interstitial));
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Only the load callback acts; the others ignore their events.
                if (showWhenLoaded) {
                    interstitial.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
        });
        interstitial.loadAd();
    }
}
