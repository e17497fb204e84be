/* Stand-in for the AppLovin MAX SDK's ad types and listeners: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String?
    val placement: String?
    val revenue: Double
}

interface MaxError {
    val code: Int
    val message: String?
}

interface MaxReward {
    val label: String
    val amount: Int
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

/** The plain ad that a request for an ad unit fills with (MAX's own network, no revenue). */
internal class StandInMaxAd(override val adUnitId: String) : MaxAd {
    override val networkName = "AppLovin"
    override val placement: String? = null
    override val revenue = 0.0
}

internal class StandInMaxError(override val code: Int, override val message: String) : MaxError {
    override fun toString() = "MaxError(code=$code, message=$message)"
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

class MaxAdFormat private constructor(val label: String) {
    companion object {
        @JvmField
        val BANNER = MaxAdFormat("BANNER")

        @JvmField
        val MREC = MaxAdFormat("MREC")
    }
}
