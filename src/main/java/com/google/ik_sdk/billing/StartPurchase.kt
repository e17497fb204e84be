/*
 * Starts a purchase by checking connection and inputs, registering the caller's listener under
 * productId, saving a payload, then querying product details asynchronously. The query callback,
 * onProductDetailsQueried, either starts the purchase flow or notifies the registered listener of
 * failure and removes it. The listener is registered before the query so that the failure branch
 * can find it. run returns false on early rejection or on exceptions, and true once the query is
 * issued.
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
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import java.util.UUID

internal class StartPurchase(
    private val processor: BillingProcessor,
    private val activity: Activity,
    private val productId: String,
    private val productType: String,
    private val obfuscatedUserId: String?,
    private val replacementMode: Int,
    private val listener: IKSdkBillingPurchaseListener?
) {
    suspend fun run(): Boolean {
        // Both a disconnected processor and an empty id or type end here with
        // BILLING_PRODUCT_NOT_FOUND; a reconnect is attempted only when disconnected, and this
        // purchase is not retried afterwards.
        if (
            !processor.isConnected || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)
        ) {
            // Connect to client
            if (!processor.isConnected) {
                processor.retryBillingClientConnection(null)
            }
            listener?.onBillingFail(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }

        try {
            // A failure to register is swallowed, so the purchase still goes ahead.
            runCatching {
                if (listener != null) {
                    processor.sdkBillingListener[productId] = listener
                }
            }
            // Example: in-app product "coins" gives "inapp:coins:" plus a random UUID, while
            // subscription "monthly" gives "subs:monthly" with no UUID.
            val payloadBuilder = StringBuilder("$productType:$productId")

            // Génération du UUID seulement si c'est un produit
            if (productType != BillingClient.ProductType.SUBS) {
                payloadBuilder.append(":").append(UUID.randomUUID().toString())
            }

            // Définir le payload
            processor.savePurchasePayload(payloadBuilder.toString())
        } catch (e: Exception) {
            // Any exception while building or saving the payload stops the purchase before the
            // query is sent.
            processor.reportBillingError(
                code = IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                error = e
            )
            return false
        }

        try {
            val queryBuilder = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )

            val billingClient = processor.billingService
            // When billingService is null, no query is sent, yet run still returns true.
            if (billingClient != null) {
                val queryProductDetailsParams = queryBuilder.build()

                // The callback runs asynchronously, so run does not wait for its outcome.
                billingClient.queryProductDetailsAsync(queryProductDetailsParams) { result, productDetailsList ->
                    onProductDetailsQueried(processor, activity, productType, obfuscatedUserId, replacementMode, listener, productId, result, productDetailsList)
                }
            }

            // True only means the query was issued without throwing; the result arrives later
            // through onProductDetailsQueried.
            return true
        } catch (e: Exception) {
            processor.reportBillingError(
                code = IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                error = e
            )
            return false
        }
    }

    companion object {
        /**
         * Only whether any product details came back decides the branch; the other arguments are
         * forwarded unchanged to startPurchaseFlow.
         */
        fun onProductDetailsQueried(
            processor: BillingProcessor,
            activity: Activity,
            productType: String,
            obfuscatedUserId: String?,
            replacementMode: Int,
            listener: IKSdkBillingPurchaseListener?,
            productId: String,
            result: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            if (productDetailsList.isNotEmpty()) {
                processor.startPurchaseFlow(
                    activity = activity,
                    productType = productType,
                    productDetailsList = productDetailsList,
                    obfuscatedUserId = obfuscatedUserId,
                    replacementMode = replacementMode,
                    listener = listener
                )
            } else {
                // The failure goes to the listener registered in run, looked up by productId, not
                // to the listener argument; removing it clears that registration.
                processor.uiScope.launchWithSupervisorJob {
                    runCatching {
                        processor.sdkBillingListener[productId]?.onBillingFail(
                            productId,
                            IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
                        )
                        processor.sdkBillingListener.remove(productId)
                    }
                }
                // Called right after the launch call returns, without waiting for the listener
                // notification.
                processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
            }
        }
    }
}
