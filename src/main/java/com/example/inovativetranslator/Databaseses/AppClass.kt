/*
 * Application entry point that extends the ad SDK's base application. It gives the SDK empty
 * in-app purchase product lists, turns on reward and resume ads, starts Koin, and copies app-open
 * ad events into two shared companion values. onCreate sets up the SDK before Koin starts, then
 * installs the app-open callback. _adVisibility becomes false while an app-open ad loads and true
 * again when it is dismissed or fails to show. isAppOpenShown is set true on those same two events
 * and is cleared by ConfigRepository.interShow.
 */
package com.example.inovativetranslator.Databaseses

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class AppClass: IKBaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so the base context is attached before the extra dex
        // files are installed.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Starts as true, so observers treat content as visible until an app-open ad begins
         * loading.
         */
        val _adVisibility = MutableLiveData<Boolean>().apply { value = true }
        var isAppOpenShown = false
    }

    override fun configIAPData(): SDKIAPProductIDProvider {
        return object : SDKIAPProductIDProvider {
            override fun listProductIDsPurchase(): ArrayList<String> {
                return arrayListOf()
            }

            override fun listProductIDsSubscription(): ArrayList<String> {
                return arrayListOf()
            }

            override fun listProductIDsRemoveAd(): ArrayList<String> {
                return arrayListOf()
            }

            /**
             * Purchase support is reported as enabled even though every product ID list above is
             * empty.
             */
            override val enableIAPFunction: Boolean
                get() = true

            override fun listProductIDsCanPurchaseMultiTime(): ArrayList<String> {
                return arrayListOf()
            }
        }
    }
    override fun enableRewardAd(): Boolean = true
    override fun onCreate() {
        super.onCreate()
        IKSdkController.addActivityEnableShowResumeAd( HomeScreenActivity::class.java )
        IKSdkController.setEnableShowResumeAds(true)
        startKoin {
            fun KoinApplication.configureKoin() {
                androidContext(this@AppClass)
                modules(listOf(MyAppModule.getModule(this@AppClass)))
            }
            configureKoin()
        }
        IKSdkController.setAppOpenAdsCallback(object : IKAppOpenAdCallback {
            override fun onAdDismiss() {
                _adVisibility.value = true
                isAppOpenShown = true
            }

            override fun onAdLoading() {
                _adVisibility.value = false
            }

            // Timeout and completion leave both companion values unchanged. Only dismissal and
            // show failure restore visibility and mark the ad as shown.
            override fun onAdsShowTimeout() {}

            override fun onShowAdFail() {
                _adVisibility.value = true
                isAppOpenShown = true
            }

            override fun onShowAdComplete() {
            }
        })
    }
}
