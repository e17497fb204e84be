/*
 * Connects a single shared BillingProcessor and exposes purchase, subscribe and
 * subscription-change flows to the app. billingHandler receives the processor's events, tracks
 * purchases and forwards the events to the app's listener, which handlerOf wraps so that it runs
 * on the main thread. checkIAPSuspend, run after each initialization or on request, rebuilds the
 * list of products the user holds and stores it through IkBillingSecurity.saveIapPackage.
 * Background work runs on scope, UI-bound launches on uiScope. initBilling must run before the
 * other calls can do anything: until then mBillingProcess is null, and every call made through it
 * with ?. yields null or is skipped.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingDetailListener
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import com.dortalor.android.sdk.listener.pub.IKBillingListener
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingHandlerListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.billing.BillingDataNotSavedNotifier
import com.google.ik_sdk.billing.BillingDataSavedNotifier
import com.google.ik_sdk.billing.BillingErrorNotifier
import com.google.ik_sdk.billing.BillingFailStateLog
import com.google.ik_sdk.billing.BillingInitNotifier
import com.google.ik_sdk.billing.CheckIapCoroutine
import com.google.ik_sdk.billing.CheckIapListenerCoroutine
import com.google.ik_sdk.billing.InitBillingProcessLog
import com.google.ik_sdk.billing.InitErrorLog
import com.google.ik_sdk.billing.InitializingCheckLog
import com.google.ik_sdk.billing.LoadProductIdsAction
import com.google.ik_sdk.billing.LogBillingError
import com.google.ik_sdk.billing.LogBillingInitialized
import com.google.ik_sdk.billing.LogOnInitialized
import com.google.ik_sdk.billing.NotifyProductPurchased
import com.google.ik_sdk.billing.NotifyPurchaseHistoryRestored
import com.google.ik_sdk.billing.OnProductPurchasedLog
import com.google.ik_sdk.billing.PurchaseConfigLog
import com.google.ik_sdk.billing.PurchaseHistoryRestoredLog
import com.google.ik_sdk.billing.PurchaseHistoryRestoredNotifier
import com.google.ik_sdk.billing.PurchaseLauncher
import com.google.ik_sdk.billing.PurchaseRestoreCollector
import com.google.ik_sdk.billing.PurchaseTracker
import com.google.ik_sdk.billing.ReportBillingErrorAction
import com.google.ik_sdk.billing.ResetInitializingState
import com.google.ik_sdk.billing.StartRunLog2
import com.google.ik_sdk.billing.SubscribeTask
import com.google.ik_sdk.billing.SubscriptionConfigLog
import com.google.ik_sdk.billing.SuspendBlockRunner
import com.google.ik_sdk.billing.TrackingIapCoroutine
import com.google.ik_sdk.billing.UpdateSubscriptionLauncher
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's billing: starts BillingProcessor, runs purchases for the app, and after each change
 * stores the products the user holds ("sdk_iap_package", read by the premium gate in
 * IkBillingSecurity).
 */
object IKBillingController {
    /**
     * Background scope for checks, tracking and the reset job; the SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Main-thread scope for launching purchase flows and for posting the app listener's callbacks.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Created once by initBilling and reused afterwards, including by later initBilling calls
     * after a disconnect.
     */
    var mBillingProcess: BillingProcessor? = null
    /**
     * Set only by initBilling when it is given a non-null listener; a later non-null listener
     * replaces the earlier one.
     */
    var mListener: IKSdkBillingHandlerListener? = null
    /**
     * Guards against overlapping initialization: set before initialize starts, and cleared by
     * either initialization callback.
     */
    var mIsInitializing = false
    private var resetJob: Job? = null

    /**
     * Every message goes under the IKLogs tag "IKBillingController", prefixed with the caller's
     * tag; messages arrive as lambdas such as OnProductPurchasedLog(productId) and are turned into
     * text by IKLogs.text.
     */
    fun showLogD(tag: String, message: () -> Any?) {
        IKLogs.d("IKBillingController") { "$tag: ${IKLogs.text(message)}" }
    }

    /** What the processor reports: purchases are tracked and the held products stored again. */
    private val billingHandler = object : IKSdkBillingHandlerListener {
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
            showLogD("onProductPurchased", OnProductPurchasedLog(productId))
            // Tracking runs only when the processor supplies purchase details; a purchase without
            // them still reaches the listener.
            if (purchaseInfo != null) PurchaseTracker(scope, productId, purchaseInfo).run()
            // runCatching swallows anything the listener call throws, so a faulty app listener
            // cannot break the processor's callback.
            runCatching { mListener?.onProductPurchased(productId, purchaseInfo) }
        }

        override fun onPurchaseHistoryRestored() {
            showLogD("onPurchaseHistoryRestored", PurchaseHistoryRestoredLog)
            PurchaseHistoryRestoredNotifier.notifyListener()
        }

        override fun onBillingError(errorCode: IKSdkBillingErrorCode, error: Throwable?) {
            showLogD("onBillingError", LogBillingError(errorCode))
            ReportBillingErrorAction(errorCode, error).run()
        }

        override fun onBillingInitialized() {
            showLogD("onBillingInitialized", LogBillingInitialized)
            // The held-products check is launched, not awaited, so the listener below can hear
            // onBillingInitialized before the stored products are refreshed.
            scope.launchWithSupervisorJob { CheckIapCoroutine.execute() }
            runCatching { mListener?.onBillingInitialized() }
        }
    }

    /** Starts billing once (the SDK's start calls it when the app enables in-app purchases). */
    fun initBilling(context: Context, listener: IKBillingHandlerListener? = null) {
        // The listener is swapped before the guard, so a second call made while a connection is in
        // progress still replaces the listener even though it starts nothing.
        if (listener != null) mListener = handlerOf(listener)
        // Example: a call made while the first one is still connecting, or once the processor is
        // connected, only logs and returns.
        if (mIsInitializing || mBillingProcess?.isConnected == true) {
            showLogD("initBilling", InitializingCheckLog)
            return
        }
        mIsInitializing = true
        // The previous ResetInitializingState job is cancelled before a new one starts, so at most
        // one such job from this method is active at a time.
        resetJob?.cancel()
        resetJob = scope.launchWithSupervisorJob { ResetInitializingState()() }
        showLogD("initBilling", InitBillingProcessLog)
        // An existing processor is reused; if it has disconnected, initialize is called on it
        // again instead of on a new instance.
        val processor = mBillingProcess ?: BillingProcessor(context, billingHandler).also { mBillingProcess = it }
        processor.initialize(object : IKBillingInitialListener {
            override fun onInitialized() {
                showLogD("initBilling", LogOnInitialized)
                // Clearing the flag on success and on error alike lets a later initBilling try
                // again after a failed connection.
                mIsInitializing = false
            }

            override fun onInitError(error: IKSdkBillingErrorCode) {
                showLogD("initBilling", InitErrorLog(error))
                mIsInitializing = false
            }
        })
    }

    /** The app's listener, called on the main thread. */
    private fun handlerOf(listener: IKBillingHandlerListener) = object : IKSdkBillingHandlerListener {
        // Every event is posted to uiScope, so the app's listener runs on the main thread whatever
        // thread the processor reports from.
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) =
            post(NotifyProductPurchased(listener, productId, purchaseInfo))

        override fun onPurchaseHistoryRestored() = post(NotifyPurchaseHistoryRestored(listener))

        override fun onBillingError(errorCode: IKSdkBillingErrorCode, error: Throwable?) =
            post(BillingErrorNotifier(listener, errorCode))

        override fun onBillingInitialized() = post(BillingInitNotifier(listener))
    }

    private fun post(block: () -> Unit) {
        uiScope.launchWithSupervisorJob { SuspendBlockRunner(block).run() }
    }

    /**
     * All three purchase entry points launch on the main scope and return at once; the outcome
     * reaches the listener later through the launched task.
     */
    fun purchase(activity: Activity, productId: String, listener: IKBillingPurchaseListener?) {
        uiScope.launchWithSupervisorJob { PurchaseLauncher(activity, productId, listener)() }
    }

    fun subscribe(activity: Activity, productId: String, listener: IKBillingPurchaseListener) {
        uiScope.launchWithSupervisorJob { SubscribeTask(activity, productId, listener).run() }
    }

    fun updateSubscription(activity: Activity, productId: String, oldProductId: String, listener: IKBillingPurchaseListener?) {
        uiScope.launchWithSupervisorJob { UpdateSubscriptionLauncher(activity, productId, oldProductId, listener)() }
    }

    /**
     * Non-suspending entry point: it runs checkIAPSuspend's work on the background scope.
     */
    fun checkIAP(listener: IKBillingListener, forceRestore: Boolean = false) {
        scope.launchWithSupervisorJob { CheckIapListenerCoroutine(listener, forceRestore).execute() }
    }

    /**
     * Works out the products the user holds (the app's and the remote config's product ids that
     * the processor holds, less those whose benefit the remote config's purchase_user_ignore ended),
     * stores them for the premium gate and tells listener.
     */
    suspend fun checkIAPSuspend(listener: IKBillingListener, forceRestore: Boolean = false) {
        showLogD("checkIAPSuspend", StartRunLog2)
        // A restore is attempted only when asked for and a processor exists; the listener hears
        // onPurchaseHistoryRestored only when the load reports true.
        if (forceRestore && mBillingProcess?.loadOwnedPurchasesFromGoogle() == true) {
            listener.onPurchaseHistoryRestored()
        }
        val subIds = ArrayList<String>()
        val purchaseIds = ArrayList<String>()
        val isSubscribed = Ref.BooleanRef()
        val isPurchased = Ref.BooleanRef()
        val packages = ArrayList<SdkIapPackageDto>()
        // The empty lists and Ref holders are passed to LoadProductIdsAction and are read only
        // after it returns: they are logged, and packages is filtered and stored.
        LoadProductIdsAction(true, subIds, purchaseIds, isSubscribed, packages, isPurchased)()
        showLogD("checkIAPSuspend", SubscriptionConfigLog(subIds))
        showLogD("checkIAPSuspend", PurchaseConfigLog(purchaseIds))

        // Inputs are the stored user billing records (empty if there is no repository), dates in
        // dd/MM/yyyy in the US locale, and the product ids without duplicates. If collection
        // throws, nothing is treated as ended.
        val ended = runCatching {
            PurchaseRestoreCollector(
                IKDataRepository.getInstance()?.getAllUserBilling().orEmpty(),
                ArrayList(),
                SimpleDateFormat("dd/MM/yyyy", Locale.US),
                ArrayList(purchaseIds.distinct()),
                ArrayList(subIds.distinct()),
            ).collect()
        }.getOrDefault(ArrayList())
        // Packages are removed by equality. Example: packages [a, b] with ended [b] leaves [a].
        packages.removeAll(ended.toSet())

        // The list is stored even when it is empty, so a user whose products all ended is stored
        // as holding none; a failed save is reported but does not stop the listener calls below.
        if (runCatching { IkBillingSecurity.saveIapPackage(packages) }.isSuccess) {
            BillingDataSavedNotifier.notifyListener()
        } else {
            BillingDataNotSavedNotifier.notifyListener()
        }

        // With nothing held, the listener hears one onBillingFail with BILLING_PRODUCT_NOT_FOUND
        // and no onProductPurchased.
        if (packages.isEmpty()) {
            showLogD("checkIAPSuspend", BillingFailStateLog(isSubscribed, isPurchased, packages))
            listener.onBillingFail(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
        } else {
            // The listener gets one onProductPurchased per package, so a product that appears
            // twice is reported twice.
            packages.forEach {
                // One-time purchase info is looked up first, then subscription info; info is null
                // when neither exists or when there is no processor.
                val info = mBillingProcess?.getPurchaseInfo(it.productId)
                    ?: mBillingProcess?.getSubscriptionPurchaseInfo(it.productId)
                listener.onProductPurchased(it.productId, info)
            }
        }
    }

    suspend fun trackingIAP(productId: String, purchaseInfo: PurchaseInfo?) =
        TrackingIapCoroutine(productId, purchaseInfo).run()

    /** A purchase token in Analytics-sized parts. */
    fun splitToken(token: String): List<String> = IKSdkExt.subStringEvent(token)

    /** The Play details of a subscription, or why they could not be had. */
    fun getSubscriptionDetailAsync(productId: String, callback: (ProductDetails?, String?) -> Unit) =
        getProductDetailAsync(productId, BillingClient.ProductType.SUBS, callback)

    private fun getProductDetailAsync(productId: String, type: String, callback: (ProductDetails?, String?) -> Unit) {
        // With no processor, or a service that is not ready, the callback runs at once with a null
        // result and the message "billing not connected", and no query is sent.
        val service = mBillingProcess?.billingService?.takeIf { it.isReady }
            ?: return callback(null, "billing not connected")
        // Queries exactly one product of the given type (SUBS or INAPP).
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(type)
                    .build()
            )
        ).build()
        // Callback values: a match gives (first details, null); no match gives (null, the result's
        // debugMessage). In getPurchaseDetail, onError therefore receives either this message or
        // "billing not connected".
        service.queryProductDetailsAsync(params) { result, list ->
            callback(list.firstOrNull(), result.debugMessage.takeIf { list.isEmpty() })
        }
    }

    /** The Play details of a one-time product; listener hears onError when they could not be had. */
    fun getPurchaseDetail(productId: String, listener: IKBillingDetailListener<ProductDetails>) =
        getProductDetailAsync(productId, BillingClient.ProductType.INAPP) { details, error ->
            if (details != null) listener.onSuccess(details) else listener.onError(error)
        }
}
