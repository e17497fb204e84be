package com.dortalor.android.sdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.ads.DortaLorAdController
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKSdkCoreApplication
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore
import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object IkmSdkCoreFunc {
    fun showLogSdk(tag: String, message: () -> Any?) = IKLogs.d(tag, message)

    /** The application side: its activities, network state and the SDK's start. */
    object AppF {
        /** The live activities, one per class name, in the order they started. */
        val listActivity: MutableMap<String, Activity?> = Collections.synchronizedMap(LinkedHashMap())
        val isUserIdLoaded = AtomicBoolean(false)
        private var enableRewardAd = false

        @Volatile
        private var internetAvailable = false

        private val activityScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        fun isInternetAvailable() = internetAvailable

        @Suppress("UNCHECKED_CAST")
        fun <K, V> filterActivityElements(predicate: (Map.Entry<Any, Any?>) -> Boolean): Map<K, V>? =
            (listActivity as Map<Any, Any?>).filter(predicate) as Map<K, V>

        /** Follows the default network, so isInternetAvailable answers without asking the system. */
        fun handleNetwork(context: Context) {
            runCatching {
                val cm = context.getSystemService(ConnectivityManager::class.java) ?: return
                internetAvailable = cm.getNetworkCapabilities(cm.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        internetAvailable = true
                    }

                    override fun onLost(network: Network) {
                        internetAvailable = false
                    }
                })
            }
        }

        /** The synchronous part of the start: stores, database and activity tracking. */
        fun initAdsApplicationSdk(app: Application, enableRewardAd: Boolean, enableIAP: Boolean) {
            this.enableRewardAd = enableRewardAd
            IKDataCoreManager.enableDebug = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            IKSdkDataStoreCore.init(app)
            IKSdkDataStoreBillingCore.init(app)
            IKDataRepository.getInstance(app)
            if (enableIAP) IKBillingController.initBilling(app)
            DortaLorAdController.initialize(app)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    activityScope.launch { ActivityRegistrar(activity).register() }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (startedActivities++ == 0 && wentToBackground) {
                        wentToBackground = false
                        activityScope.launch { onAppForeground() }
                    }
                }

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {
                    if (--startedActivities == 0 && !activity.isChangingConfigurations) wentToBackground = true
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) = ActivityRemover(activity)()
            })
        }

        /** The rest of the start, off onCreate: the core with its configuration sync, then the FCM topics. */
        suspend fun initApp2(app: IKSdkCoreApplication?) {
            val context = app?.applicationContext ?: IKBaseApplication.context() ?: return
            IKSdkController.initCore(context, enableRewardAd)
            CountryTopicSubscriber(context).subscribe()
            VersionTopicSubscriber(context).subscribe()
        }

        /** Started activities; the app is in the background when none is, and comes back with the next start. */
        private var startedActivities = 0
        private var wentToBackground = false

        /**
         * The app came back to the front: an app-open ad over the top activity, when the app enables
         * resume ads, the activity's class is enabled and no other ad shows; the app's callback hears each step.
         */
        suspend fun onAppForeground() {
            IKLogs.d("onAppForeground", ResumeAdsLogger())
            val activity = filterActivityElements<Any, Activity> { it.value != null }?.values?.lastOrNull() ?: return
            if (!IKSdkOptions.mEnableShowResumeAds || IKSdkController.isAnOtherAdsShowing() || !IKSdkUtilsCore.canShowAdAsync()) return
            if (isActivityDisabledCoroutine(activity)) return IKLogs.d("onAppForeground", ResumeAdsInvalidLogger(activity))
            val callback = IKSdkController.appOpenAdsCallback
            callback?.onAdLoading()
            IKAppOpenController.showAds(activity, "", object : IKSdkBaseListener() {
                override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
                    callback?.onShowAdComplete()
                }

                override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
                    callback?.onShowAdFail()
                }

                override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                    callback?.onAdDismiss()
                }
            })
        }
    }

    object SdkF {
        /** Names that mark an activity as a full-screen ad. */
        val mContainAdActivity: MutableSet<String> = CopyOnWriteArraySet()
        var onHandleFirstAd = false
        var mJob: Job = Job()
    }

    /** Switches that the SDK hides (encrypted); not decoded here, so they stay off. */
    object HandleEna {
        val onHandleFx: Boolean = false
        val endPointAt: Class<*>? = null
    }

    object Utils {
        /** True while a full-screen ad activity is among the live activities. */
        fun containAdsActivity(): Boolean = AppF.listActivity.values.any { activity ->
            activity != null && SdkF.mContainAdActivity.any { activity.javaClass.name.contains(it, true) }
        }
    }
}
