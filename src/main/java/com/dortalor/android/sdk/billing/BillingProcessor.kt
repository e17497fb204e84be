/*
 * A purchase starts in initialize, which connects the BillingClient and, on the first successful
 * connection, runs BillingInitializer; a disconnect retries through ReconnectTask with the
 * doubling delay. purchase, subscribe and updateSubscription go through StartPurchase, and
 * startPurchaseFlow takes the id that updateSubscription stored in replacedSubscriptions. Play's
 * results come into onPurchasesUpdated, which uses the stored payload "type:productId[:uuid]" to
 * find the purchase in flight and sdkBillingListener to find its caller. Owned purchases are read
 * from Play into the two BillingCache objects, and the is/get queries read them from there.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingHandlerListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.billing.BillingInitializer
import com.google.ik_sdk.billing.LaunchPurchaseFlow
import com.google.ik_sdk.billing.NotifyProductPurchasedCoroutine
import com.google.ik_sdk.billing.PurchaseFailNotifier
import com.google.ik_sdk.billing.PurchaseSignatureVerifier
import com.google.ik_sdk.billing.PurchaseSuccessHandler
import com.google.ik_sdk.billing.PurchaseTypeResolver
import com.google.ik_sdk.billing.ReconnectTask
import com.google.ik_sdk.billing.ReportBillingErrorCoroutine
import com.google.ik_sdk.billing.StartPurchase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * The SDK's Play Billing client: connects to Play, launches purchase flows, keeps the purchases
 * Play reports (verified new ones, and owned ones restored) in BillingCache, and reports to
 * billingListener. Where Play cannot be reached (no Play Store, or under Robolectric) the client
 * never connects and nothing is bought or restored.
 */
class BillingProcessor(context: Context, var billingListener: IKSdkBillingHandlerListener?) {
    /**
     * Listener callbacks run here on the main thread, and SupervisorJob keeps one failing callback
     * from cancelling the others.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Play queries and store reads and writes run here, off the main thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The names give the store keys sdk_billing_cache_products and
     * sdk_billing_cache_subscriptions, and each cache starts loading as soon as it is built.
     */
    val cachedProducts = BillingCache("products")
    val cachedSubscriptions = BillingCache("subscriptions")

    /** The caller's listener of each purchase in flight, by product id. */
    val sdkBillingListener: MutableMap<String, IKSdkBillingPurchaseListener> = ConcurrentHashMap()

    /** For a subscription change in flight: the new product id and the one it replaces. */
    private val replacedSubscriptions = ConcurrentHashMap<String, String>()

    /**
     * While false, a successful connection runs BillingInitializer; once true, it only calls
     * billingListener.onBillingInitialized.
     */
    var isHistoryTaskExecuted = false
    /**
     * Starts at 1000 ms and goes back to it after each successful connection.
     */
    var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Kept so that a reconnect after a disconnect still has a listener when the caller passed
     * none.
     */
    private var initialListener: IKBillingInitialListener? = null

    /**
     * The application context keeps the client from holding an activity, and pending purchases are
     * enabled for one-time products only.
     */
    var billingService: BillingClient? = BillingClient.newBuilder(context.applicationContext)
        .setListener(PurchasesUpdatedListener { result, purchases -> onPurchasesUpdated(result, purchases) })
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    val isConnected: Boolean get() = billingService?.isReady == true

    fun initialize(listener: IKBillingInitialListener?) {
        // A null listener leaves the earlier one in place, so retries keep reporting to it.
        if (listener != null) initialListener = listener
        val service = billingService ?: return
        // An already-ready client reports at once and starts no second connection; billingListener
        // is not called on this path.
        if (service.isReady) {
            listener?.onInitialized()
            return
        }
        service.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Only OK resets the back-off; any other code reports BILLING_ERROR_OTHER_ERROR
                // and schedules no retry here.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                    if (!isHistoryTaskExecuted) {
                        ioScope.launchWithSupervisorJob { BillingInitializer(this@BillingProcessor).run() }
                    } else {
                        billingListener?.onBillingInitialized()
                    }
                    // The caller hears onInitialized right after BillingInitializer is launched,
                    // without waiting for it to finish.
                    listener?.onInitialized()
                } else {
                    listener?.onInitError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR)
                }
            }

            override fun onBillingServiceDisconnected() = retryBillingClientConnection(listener)
        })
    }

    /** Connects again after reconnectMilliseconds, which doubles with each try. */
    fun retryBillingClientConnection(listener: IKBillingInitialListener?) {
        // When neither listener is set, no reconnect is attempted.
        val initial = listener ?: initialListener ?: return
        ioScope.launchWithSupervisorJob { ReconnectTask(this@BillingProcessor, initial)() }
    }

    suspend fun purchase(activity: Activity, productId: String, callback: IKSdkBillingPurchaseListener?): Boolean =
        StartPurchase(this, activity, productId, BillingClient.ProductType.INAPP, null, REPLACEMENT_MODE, callback).run()

    suspend fun subscribe(activity: Activity, productId: String, callback: IKSdkBillingPurchaseListener?): Boolean =
        StartPurchase(this, activity, productId, BillingClient.ProductType.SUBS, null, REPLACEMENT_MODE, callback).run()

    /** Subscribes to productId in place of the held subscription oldProductId. */
    suspend fun updateSubscription(
        activity: Activity,
        productId: String,
        oldProductId: String,
        callback: IKSdkBillingPurchaseListener?
    ): Boolean {
        // This must be stored before subscribing, because startPurchaseFlow looks it up under the
        // new product id.
        replacedSubscriptions[productId] = oldProductId
        return subscribe(activity, productId, callback)
    }

    fun startPurchaseFlow(
        activity: Activity,
        productType: String,
        productDetailsList: List<ProductDetails>,
        obfuscatedUserId: String?,
        replacementMode: Int,
        listener: IKSdkBillingPurchaseListener?
    ) {
        // Only the first product is looked up, and remove makes each replacement single-use:
        // updateSubscription("year", "month") stores {year→month}, the flow for "year" gets
        // "month", and the map is left empty. Without an entry, replaced is "".
        val replaced = productDetailsList.firstOrNull()?.productId?.let { replacedSubscriptions.remove(it) }.orEmpty()
        // An exception thrown while launching is caught and reported as BILLING_ERROR_OTHER_ERROR
        // instead of reaching the caller.
        runCatching {
            LaunchPurchaseFlow(productDetailsList, this, replaced, productType, replacementMode, activity, listener).run()
        }.onFailure { reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, it) }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // The handling suspends on store reads and Play calls, so it runs on ioScope.
        ioScope.launchWithSupervisorJob {
            when (result.responseCode) {
                // A null list on OK handles nothing.
                BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { handlePurchase(it) }
                // An empty payload splits to [""], so getOrNull(1) is null and nothing happens;
                // for "subs:premium:abc" the product is "premium". Here the caller is reached only
                // through sdkBillingListener.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> pendingProductId()?.let {
                    savePurchasePayload(null)
                    handleItemAlreadyOwned(it, null)
                }
                else -> {
                    // The product id is read before the payload is cleared, because clearing it
                    // makes pendingProductId null.
                    pendingProductId()?.let { PurchaseFailNotifier(this@BillingProcessor, it).run() }
                    savePurchasePayload(null)
                    reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
                }
            }
        }
    }

    /** The product of the purchase in flight, from its payload ("type:productId[:uuid]"). */
    private suspend fun pendingProductId(): String? = purchasePayload().split(":").getOrNull(1)

    private suspend fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases are neither verified nor acknowledged.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        PurchaseSignatureVerifier(purchase, this).verify()
        // Only unacknowledged purchases are acknowledged, and a throwing acknowledge call is
        // caught and ignored.
        if (!purchase.isAcknowledged) {
            runCatching {
                billingService?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                )
            }
        }
    }

    /** Play says productId is held: it is restored, then the caller is told. */
    fun handleItemAlreadyOwned(productId: String, listener: IKSdkBillingPurchaseListener?) {
        // The owned purchases are restored first, so the lookup below sees Play's current state.
        ioScope.launchWithSupervisorJob {
            loadOwnedPurchasesFromGoogle()
            // The products cache is checked before the subscriptions cache.
            val info = getPurchaseInfo(productId) ?: getSubscriptionPurchaseInfo(productId)
            uiScope.launchWithSupervisorJob {
                if (info != null) NotifyProductPurchasedCoroutine(this@BillingProcessor, productId, info).run()
                listener?.onProductAlreadyPurchased(productId)
                runCatching {
                    // The listener registered for the product is skipped when it is the same
                    // object as listener, so it is not told twice; then its entry is removed.
                    // runCatching keeps a throwing listener from stopping this.
                    sdkBillingListener[productId]?.takeIf { it !== listener }?.onProductAlreadyPurchased(productId)
                    sdkBillingListener.remove(productId)
                }
            }
        }
    }

    /**
     * Reads the purchases Play holds for the user into the caches (replacing what they held when
     * Play answers). True when Play holds any.
     */
    suspend fun loadOwnedPurchasesFromGoogle(): Boolean {
        // When not connected, the caches are left as they are and the result is false.
        if (!isConnected) return false
        val inApp = loadPurchasesByType(BillingClient.ProductType.INAPP, cachedProducts)
        // Both types are always queried, since each result is held in its own val before the OR.
        val subs = loadPurchasesByType(BillingClient.ProductType.SUBS, cachedSubscriptions)
        return inApp || subs
    }

    private suspend fun loadPurchasesByType(type: String, cache: BillingCache): Boolean {
        val service = billingService ?: return false
        val result = runCatching {
            service.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        }.getOrNull() ?: return false
        // A failed or non-OK query leaves the cache untouched, so an offline start keeps what was
        // loaded before.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return false
        // A purchase with several products is stored under each product id with the same JSON and
        // signature.
        cache.clear()
        val held = result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        held.forEach { purchase ->
            purchase.products.forEach { cache.put(it, purchase.originalJson, purchase.signature) }
        }
        // Pending purchases don't count toward the result.
        return held.isNotEmpty()
    }

    /** Restores the held purchases once (on the first connection of the install). */
    suspend fun checkPurchaseHistory(): Boolean? {
        // Only the stored text "true" skips the query; "" or anything else parses to false and
        // queries Play. This path never returns null.
        if (IKSdkDataStoreBilling.getString(KEY_HISTORY_RESTORED, "").toBoolean()) return false
        return loadOwnedPurchasesFromGoogle()
    }

    suspend fun setPurchaseHistoryRestored() = IKSdkDataStoreBilling.putString(KEY_HISTORY_RESTORED, "true")

    /**
     * Unlike getPurchaseInfo, this call refreshes the cache from the store first.
     */
    suspend fun isPurchased(productId: String): Boolean = cachedProducts.includesProduct(productId)

    suspend fun isSubscribed(productId: String): Boolean = cachedSubscriptions.includesProduct(productId)

    /**
     * Answers from the last load, without reloading.
     */
    fun getPurchaseInfo(productId: String): PurchaseInfo? = cachedProducts.getDetails(productId)

    fun getSubscriptionPurchaseInfo(productId: String): PurchaseInfo? = cachedSubscriptions.getDetails(productId)

    /**
     * Play's signature over the purchase JSON. The app hands the SDK no public key (none is named
     * anywhere), so no RSA check can be made and none is made up: a purchase must carry its JSON
     * and a signature.
     */
    fun verifyPurchaseSignature(productId: String, purchaseData: String, dataSignature: String?): Boolean =
        productId.isNotEmpty() && purchaseData.isNotEmpty() && !dataSignature.isNullOrEmpty()

    suspend fun detectPurchaseTypeFromPurchaseResponseData(purchase: JSONObject?): String =
        PurchaseTypeResolver(this, purchase).resolve()

    /**
     * Empty when no purchase is in flight.
     */
    suspend fun purchasePayload(): String = IKSdkDataStoreBilling.getString(KEY_PURCHASE_PAYLOAD, "")

    /**
     * A null is stored as "", which pendingProductId reads as no purchase in flight.
     */
    suspend fun savePurchasePayload(value: String?) = IKSdkDataStoreBilling.putString(KEY_PURCHASE_PAYLOAD, value.orEmpty())

    /**
     * Reported on the main thread through uiScope.
     */
    fun reportBillingError(code: IKSdkBillingErrorCode, error: Throwable?) {
        uiScope.launchWithSupervisorJob { ReportBillingErrorCoroutine(this@BillingProcessor, code, error).run() }
    }

    fun reportProductPurchased(productId: String, details: PurchaseInfo, listener: IKSdkBillingPurchaseListener?) {
        uiScope.launchWithSupervisorJob { PurchaseSuccessHandler(this@BillingProcessor, details, listener, productId)() }
    }

    /**
     * The two store keys share IKSdkDataStoreBilling with the caches' own keys.
     */
    companion object {
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        private const val KEY_HISTORY_RESTORED = "sdk_billing_history_restored"
        private const val KEY_PURCHASE_PAYLOAD = "sdk_billing_purchase_payload"
        /**
         * The same mode is passed to every purchase and subscription flow.
         */
        private const val REPLACEMENT_MODE = BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
    }
}
