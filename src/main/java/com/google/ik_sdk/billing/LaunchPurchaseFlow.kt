/*
 * Builds billing flow parameters from the first product details entry and launches the purchase
 * screen on the given activity. When the processor already holds a purchase token for the
 * constructor's productId, the flow becomes a subscription replacement using replacementMode. Only
 * an ITEM_ALREADY_OWNED response is acted on here, by handing it to the processor.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener

internal class LaunchPurchaseFlow(
    private val productDetailsList: List<ProductDetails>,
    private val billingProcessor: BillingProcessor,
    private val productId: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val purchaseListener: IKSdkBillingPurchaseListener?
) {
    fun run() {
        // Throws NoSuchElementException on an empty list, so callers must pass at least one entry.
        val productDetails = productDetailsList.first()
        val purchaseInfo = billingProcessor.getSubscriptionPurchaseInfo(productId)
        // Shadows the constructor productId; from here on, including the handleItemAlreadyOwned
        // call, the id comes from the product details.
        val productId = productDetails.productId
        // Token of the first subscription offer, or empty when there are no offers, as for in-app
        // products.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""

        val productDetailsParamsList = if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
        // Applies whenever an existing purchase with a token is found, whatever productType is.
        if (purchaseInfo != null && purchaseInfo.purchaseData?.purchaseToken != null) {
            val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(purchaseInfo.purchaseData?.purchaseToken ?: "")
                .setSubscriptionReplacementMode(replacementMode)
                .build()

            billingFlowParamsBuilder.setSubscriptionUpdateParams(updateParams)
        }

        val billingFlowParams =
            billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList).build()

        // Null when billingService is null; then no flow is launched and nothing else happens.
        val responseCode = billingProcessor.billingService?.launchBillingFlow(activity, billingFlowParams)?.responseCode

        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingProcessor.handleItemAlreadyOwned(productId, purchaseListener)
        }
    }
}
