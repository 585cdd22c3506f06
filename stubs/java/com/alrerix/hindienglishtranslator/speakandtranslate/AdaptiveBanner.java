package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the app's adaptive banner: no ad network is reachable here, so the container
 * stays empty.
 */
public class AdaptiveBanner {

    public AdaptiveBanner(Activity activity, FrameLayout container, String adUnitId) {
    }
}
