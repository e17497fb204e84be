/*
 * Starts a Play Billing purchase for one product. run records the product as the processor's last
 * requested one and rejects the call when the billing client is disconnected or the ID or type is
 * empty. Otherwise it registers the caller's listener under the product ID, saves a payload and
 * asks the billing service for product details. The asynchronous answer goes to the helper, which
 * either launches the purchase flow or, when no details come back, runs an AdRequestTask and
 * reports an initialization error. A true result means only that the query was issued, not that
 * the purchase finished.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener
import com.dortalor.android.sdk.utils.IKSdkExt
import java.util.UUID

class StartPurchaseCoroutine(
    private val processor: BillingProcessor,
    private val activity: Activity,
    private val productId: String,
    private val productType: String,
    private val listener: IKSdkBillingPurchaseListener?
) {
    object StartPurchaseCoroutineHelper {
        fun onQueryProductDetails(
            processor: BillingProcessor,
            activity: Activity,
            productType: String,
            listener: IKSdkBillingPurchaseListener?,
            productId: String,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
        ) {
            // An empty list means no product matched the ID and type; billingResult is not
            // inspected, so this decision rests on the list alone.
            if (productDetailsList.isNotEmpty()) {
                processor.startPurchaseFlow(activity,productType, productDetailsList, listener)
            } else {
                // The task is launched on the processor's UI scope under a supervisor job, so its
                // failure does not cancel that scope; the error report below does not wait for it.
                IKSdkExt.launchWithSupervisorJob(processor.uiScope) {
                    AdRequestTask(processor, productId).run()
                }
                // The error goes to the processor's own listener; the per-call listener passed in
                // is not told on this path.
                processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
            }
        }
    }

    suspend fun run(): Boolean {
        // Set before validation, so even a rejected request becomes the last product ID.
        processor.mLastProductId = productId
        // Any of the three conditions aborts. Only a lost connection triggers a reconnect attempt,
        // but the listener hears PRODUCT_NOT_FOUND in every case.
        if (!processor.isConnected() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)) {
            if (!processor.isConnected()) {
                processor.retryBillingClientConnection(null)
            }
            listener?.onBillingFail(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }

        try {
            try {
                // Keyed by product ID, so a later purchase of the same ID replaces this listener;
                // a failure here is swallowed so the purchase still goes ahead.
                listener?.let { processor.sdkBillingListener.put(productId, it) }
            } catch (t: Throwable) {
                // ignore
            }

            // Example: subs with premium gives subs:premium, while inapp with coins gives
            // inapp:coins followed by a fresh random UUID, so each non-subscription attempt gets a
            // distinct payload.
            var payload = productType + ":" + productId
            if (productType != BillingClient.ProductType.SUBS) {
                payload += ":" + UUID.randomUUID().toString()
            }
            // Any failure building or saving the payload reports OTHER_ERROR and returns false
            // before a query is made.
            processor.savePurchasePayload(payload)
        } catch (e: java.lang.Exception) {
            processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }

        try {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(
                    productType
                ).build()
            )
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
            // If billingService is null, no query is sent and no callback arrives, yet run still
            // reaches true; exceptions thrown while building or sending the query return false.
            processor.billingService?.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
                StartPurchaseCoroutineHelper.onQueryProductDetails(
                    processor,
                    activity,
                    productType,
                    listener,
                    productId,
                    billingResult,
                    productDetailsList
                )
            }
        } catch (e: java.lang.Exception) {
            processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }

        return true
    }
}
