/*
 * Holds one loaded full-screen ad, either an HTML unit or a VAST model, along with its format,
 * type, revenue and tracker URL lists. The callback, extra info and content URL are set after
 * construction. Because they sit outside the primary constructor, they are left out of data-class
 * equality, copy and the custom toString.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

data class FullScreenAd(
    val webAdView: HtmlAdUnit?,
    val adsFormat: String,
    val vastModel: VastAd?,
    private val networkName: String,
    val adsType: String,
    val adRevenue: Double,
    val impressionTracker: ArrayList<String>?,
    val clickTracker: ArrayList<String>?
) {

    /**
     * Builds an ad without trackers: both tracker lists start empty rather than null.
     */
    constructor(
        webAdView: HtmlAdUnit?,
        adsFormat: String,
        vastModel: VastAd?,
        networkName: String,
        adsType: String,
        adRevenue: Double
    ) : this(
        webAdView = webAdView,
        adsFormat = adsFormat,
        vastModel = vastModel,
        networkName = networkName,
        adsType = adsType,
        adRevenue = adRevenue,
        impressionTracker = arrayListOf(),
        clickTracker = arrayListOf()
    )

    var callback: DortaLorAdFullScreenCallback? = null

    var extraInfo: String? = null

    var contentUrl: String? = null

    fun getNetworkName(): String {
        return networkName
    }

    override fun toString(): String {
        return "DortaLorFullScreenAd(dortaLorWebAdView=$webAdView, adsFormat=$adsFormat, vastModel=$vastModel, " +
            "networkName=$networkName, adsType=$adsType, adRevenue=$adRevenue, " +
            "impressionTracker=$impressionTracker, clickTracker=$clickTracker)"
    }

}
