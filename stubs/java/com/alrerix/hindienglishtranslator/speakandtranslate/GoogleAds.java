package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.app.Activity;

/**
 * Stand-in for the app's interstitial ads: no ad network is reachable here, so no ad ever loads
 * and every request reports AdFailed() to the listener, which lets a deferred action go on.
 */
public class GoogleAds {
    private InterstitialAdListener listener;

    public GoogleAds(Activity activity) {
    }

    public void initializeInterstitialAd(String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return false;
    }

    public void callInterstitialAds(boolean show) {
        if (listener != null) {
            listener.AdFailed();
        }
    }

    public void showInterstitialAds(boolean show) {
        callInterstitialAds(show);
    }
}
