package com.dortalor.android.sdk.mediation.fairbid

import android.app.Activity
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.format.AdFormatsTest
import com.dortalor.android.sdk.format.rewarded.IKRewardAd
import com.dortalor.android.sdk.format.rewarded.IKRewardedController
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.example.inovativetranslator.goOnline
import com.example.inovativetranslator.runInRealTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * FairBid in the rewarded script: the SDK starts the served FairBid SDK with the adapter's app key and
 * requests the unit through RewardFairBid; FairBid's servers can't be reached here, so the unit does
 * not fill and the ad shows through AdMob, next in priority.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class)
class FairBidAdsTest {
    @Test
    fun rewardedFallsBackToAdMobWhenFairBidFails() {
        goOnline()
        runBlocking {
            val repository = IKDataRepository.getInstance()!!
            repository.insertSDKReward(SDKDataHolder.getObject(
                """{"adapters":[{"adNetwork":"fairbid","showPriority":2,"appKey":"fairbid-app-id","adData":[{"adUnitId":"fairbid-reward","adPriority":1}]},""" +
                    """{"adNetwork":"admob","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-reward","adPriority":1}]}]}""",
                IKSdkRewardDto::class.java)!!)
            repository.insertConfigReward(SDKDataHolder.getObject("""{"data":[{"screenName":"fairbid_screen","enable":true}]}""", IKSdkProdRewardDto::class.java)!!)
        }
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        IKRewardAd().showAd(activity, "fairbid_screen", object : IKShowRewardAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsRewarded() { events += "rewarded" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        runInRealTime(45_000) { events.size >= 3 || events.any { it.startsWith("fail") } }
        assertEquals(listOf("showed", "rewarded", "dismissed"), events)
        // the FairBid unit was asked for through the rewarded controller's FairBid adapter
        assertTrue(IKRewardedController.adFairBid!!.dataAds.any { it.unit == "fairbid-reward" })
    }
}
