/*
 * Three callbacks a caller reports back through: adLoaded, adClosed, AdFailed.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

public interface InterstitialAdListener {
    void adLoaded();
    void adClosed();
    void AdFailed();
}
