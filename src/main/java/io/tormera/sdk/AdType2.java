/*
 * The two ad formats that AdController.showAd accepts: rewarded or interstitial.
 */
package io.tormera.sdk;

public enum AdType2 {
    REWARDED,
    INTERSTITIAL
}
