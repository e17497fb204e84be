/*
 * Starts the splash-screen ad load and fits it around the consent (CMP) flow. run reads the cached
 * consent status and checks whether consent handling applies, and every path then calls the splash
 * load exactly once. If consent handling applies, the device is online and no status is cached,
 * run first asks for the consent form. If a status is cached and an activity is present, run
 * afterwards asks the User Messaging Platform for fresh consent info and rewrites the cached
 * status, which later run calls read.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.CoroutineScope

/**
 * A null activity is passed unchanged to the consent-form request, and it makes run skip the
 * consent recheck.
 */
internal class LoadSplashScreenTask(
    private val context: Context,
    private val listener: IKLoadAdListener,
    private val activity: Activity?,
) {
    suspend fun run(scope: CoroutineScope) {
        // Holds the outcome stored by the last recheck; it reads false when nothing has been
        // stored, which sends run down the consent-form path.
        val isCMPsaveCache: Boolean =
            IKSdkDataStore.getBoolean("key_cmp_status", false)
        // Consent handling applies when either the config flag is set or the country check passes;
        // one of the two is enough.
        val isCmpValid = false || IKSdkDataStore.getBoolean("cmp_config_request_enable", false)
                || IKSdkUtilsCore.checkCmpCountryCode(context)
        IKSdkController.showLogSdk(
            "loadSplashScreenAd",
            CmpStartLog(isCmpValid, isCMPsaveCache)
        )
        if (isCmpValid.not()) {
            IKSdkController.showLogSdk("loadSplashScreenAd", CmpNotNeededLog)
            IKSdkController.loadSplashScreenAdCore(listener)
            return
        }

        // check internet connection
        val connected = IKSdkUtilsCore.isConnectionAvailableAsync()
        if (connected.not()) {
            IKSdkController.showLogSdk("loadSplashScreenAd", CmpNoInternetLog)
            IKSdkController.loadSplashScreenAdCore(listener)
            return
        }

        // Example: consent handling applies, the device is online and nothing is cached, so the
        // form is requested, the ad loads, and no recheck runs this time.
        if (isCMPsaveCache.not()) {
            IKSdkController.requestCMPForm(activity)
            IKSdkController.loadSplashScreenAdCore(listener)
            return
        } else {
            // The ad load starts before the recheck, so the consent round trip below does not hold
            // it up.
            IKSdkController.loadSplashScreenAdCore(listener)
        }

        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        IKSdkController.showLogSdk("loadSplashScreenAd", CmpStartRequestFormLog)
        // Without an activity the recheck is skipped, and the ad load above has already started.
        if (activity != null) {
            val ump: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            activity.let {
                // A failed update is only logged, and the cached status stays as it was.
                ump.requestConsentInfoUpdate(
                    it,
                    params,
                    {
                        IKSdkController.showLogSdk(
                            "loadSplashScreenAd",
                            CmpRecheckUpdateLog
                        )
                        // The callback runs outside this coroutine, so the write is launched in
                        // the caller's scope. If canRequestAds is false, false is stored, and the
                        // next run requests the consent form again.
                        IKSdkExt.launchWithSupervisorJob(scope) {
                            if (ump.canRequestAds()) {
                                IKSdkDataStore.putBoolean(
                                    "key_cmp_status",
                                    true
                                )
                            } else {
                                IKSdkDataStore.putBoolean(
                                    "key_cmp_status",
                                    false
                                )
                            }
                        }
                    },
                    { _ ->
                        IKSdkController.showLogSdk(
                            "loadSplashScreenAd",
                            CmpRecheckFailLog
                        )
                    })
            }
        }
    }
}
