package com.dortalor.android.sdk.mediation.applovin

import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.ads2.ApplovinInitFailLog
import com.google.ik_sdk.ads2.ApplovinInitLog
import com.google.ik_sdk.ads2.ApplovinInitializedLog
import com.google.ik_sdk.ads2.ApplovinStartInitLog
import com.google.ik_sdk.ads2.FairBidInitializer
import com.google.ik_sdk.ads2.initAdNetworks
import com.google.ik_sdk.ads2.resetInitTimeout
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * AppLovin MAX's state in the SDK: starts MAX once, with the SDK key of the script's MAX adapter.
 * isInitializing holds while a start runs (at most 30 s); initStatus once MAX has finished its
 * start, so MAX loads may run at once. awsConfig holds the start-up keys of the networks that MAX
 * mediates (the aws_mediation_config value).
 */
object IKApplovinHelper {
    const val APS_CONFIG = "aps"
    const val BIGO_CONFIG = "bigo"
    const val DTE_CONFIG = "dte"

    var awsConfig: List<IKMAXConfig>? = null

    /** True once FairBid (DT Exchange) was started with its aws_mediation_config key. */
    var isFairBidInit = false

    val isInitializing = AtomicBoolean(false)

    @Volatile
    var initStatus: Boolean = false

    /** Started or starting: MAX's adapters are made from then on. */
    fun isInitialized(): Boolean = initStatus || isInitializing.get()

    fun initialize(sdkKey: String) {
        if (initStatus) {
            IKLogs.dNone("IKApplovinHelper", ApplovinInitLog)
            return
        }
        val context = IKBaseApplication.context() ?: return
        if (!isInitializing.compareAndSet(false, true)) return
        IKLogs.dNone("IKApplovinHelper", ApplovinStartInitLog)
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch { resetInitTimeout() }
        // FairBid (DT Exchange), which MAX mediates, starts over a live activity with its aws_mediation_config key.
        IkmSdkCoreFunc.AppF.listActivity.values.firstOrNull { it != null }?.let { scope.launch { FairBidInitializer(it).init() } }
        // APS and Bigo, which MAX mediates, start with their aws_mediation_config keys.
        scope.launch { initAdNetworks(context) }
        runCatching {
            val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()
            AppLovinSdk.getInstance(context).initialize(configuration) {
                initStatus = true
                isInitializing.set(false)
                IKLogs.dNone("IKApplovinHelper", ApplovinInitializedLog)
            }
        }.onFailure {
            isInitializing.set(false)
            IKLogs.dNone("IKApplovinHelper", ApplovinInitFailLog(it))
        }
    }
}

/** The Gson type of the aws_mediation_config list. */
class DteConfigListType : TypeToken<List<IKMAXConfig>>()
