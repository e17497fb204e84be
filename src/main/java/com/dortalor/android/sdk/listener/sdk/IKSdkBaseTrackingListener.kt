/*
 * Turns ad events into IKSdkTrackingHelper.trackingSdkShowAd calls, each tagged with a status
 * string. The constructor's vars act as shared state across calls. Every handler first overwrites
 * adNetworkName, screen and scriptName with any non-blank argument, so one event's values carry
 * into later events that pass blank strings. Five handlers then send an event with the network,
 * script name, adUUID and recall flag. onAdShowFailed only updates the fields and sends nothing.
 */
package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper

/**
 * Constructor values are defaults that the handlers may replace. adFormat and isRecall are never
 * reassigned here, but they stay public vars, so outside code can change them between events.
 * isRecall is reported as yes or no on each tracked event.
 */
abstract class IKSdkBaseTrackingListener(
    var screen: String,
    var adFormat: String,
    var adNetworkName: String,
    var scriptName: String?,
    var isRecall: Boolean = false
) : IKSdkBaseListener() {

    override fun onAdsRewarded(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // Blank means empty or whitespace only, and such arguments keep the stored value. Example:
        // if the listener is constructed with screen "home", a call with screen " " still tracks
        // "home". A call with "settings" stores "settings" and tracks it for this and later
        // events.
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
        // scriptName can only be null if it was constructed null and no non-blank name has arrived
        // since; the tracked value then falls back to "unknown". adUUID is sent as given, even
        // when blank.
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = adFormat,
            status = "rewarded",
            screen = this.screen,
            "ad_network" to this.adNetworkName,
            "script_name" to (this.scriptName ?: "unknown"),
            "ad_custom_id" to adUUID,
            "recall_ad" to if (isRecall) "yes" else "no"
        )
    }

    /**
     * The priority argument is not used in tracking.
     */
    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        priority: Int,
        adUUID: String
    ) {
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = adFormat,
            status = "showed",
            screen = this.screen,
            "ad_network" to this.adNetworkName,
            "script_name" to (this.scriptName ?: "unknown"),
            "ad_custom_id" to adUUID,
            "recall_ad" to if (isRecall) "yes" else "no"
        )
    }

    /**
     * Records the latest identifiers but sends no tracking event, and the error is not read.
     */
    override fun onAdShowFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
    }

    override fun onAdDismissed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = adFormat,
            status = "closed",
            screen = this.screen,
            "ad_network" to this.adNetworkName,
            "script_name" to (this.scriptName ?: "unknown"),
            "ad_custom_id" to adUUID,
            "recall_ad" to if (isRecall) "yes" else "no"
        )
    }

    override fun onAdImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = adFormat,
            status = "impression",
            screen = this.screen,
            "ad_network" to this.adNetworkName,
            "script_name" to (this.scriptName ?: "unknown"),
            "ad_custom_id" to adUUID,
            "recall_ad" to if (isRecall) "yes" else "no"
        )
    }

    override fun onAdClicked(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        if (adNetworkName.isNotBlank()) {
            this.adNetworkName = adNetworkName
        }
        if (screen.isNotBlank()) {
            this.screen = screen
        }
        if (scriptName.isNotBlank()) {
            this.scriptName = scriptName
        }
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = adFormat,
            status = "clicked",
            screen = this.screen,
            "ad_network" to this.adNetworkName,
            "script_name" to (this.scriptName ?: "unknown"),
            "ad_custom_id" to adUUID,
            "recall_ad" to if (isRecall) "yes" else "no"
        )
    }

}
