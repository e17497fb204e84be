/*
 * Starts the Play Billing purchase screen for the first product in a list and routes an
 * already-owned result back to the processor. The product details become flow parameters. The
 * first subscription offer token is attached only for subscription products that have one. The
 * processor's billing service then launches the flow on the given activity. Only the already-owned
 * response code is acted on here; this class ignores every other response code.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener

class LaunchBillingFlow(
    private val productDetailsList: List<ProductDetails>,
    private val productType: String,
    private val processor: BillingProcessor,
    private val activity: Activity,
    private val listener: IKSdkBillingPurchaseListener,
) {
    suspend operator fun invoke() {
        // Throws NoSuchElementException when the list is empty, and ignores any entries after the
        // first.
        val productDetails = productDetailsList.first()
        val id = productDetails.productId
        // Falls back to an empty token when there is no subscription offer, as with in-app
        // products, so the check below takes them down the no-token branch.
        val offerToken = if (productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken != null) {
            productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken.orEmpty()
        } else {
            ""
        }

        // Example: type "subs" with a token gives params carrying that token; "subs" without a
        // token, or any other type, gives params with no token.
        val productDetailsParamsList = if (productType == PRODUCT_TYPE_SUBSCRIPTIONS && offerToken.isNotEmpty()) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build(),
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build(),
            )
        }

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // When billingService is null, code is null and nothing further happens.
        val code = processor.billingService?.launchBillingFlow(activity, billingFlowParams)?.responseCode
        // On a match, the processor is told about the owned item for this product id, together
        // with the caller's listener.
        if (code == BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
            processor.handleItemAlreadyOwned(id, listener)
        }
    }

    companion object {
        private const val BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7
        /**
         * Matches the Play Billing product type string for subscriptions.
         */
        private const val PRODUCT_TYPE_SUBSCRIPTIONS = "subs"
    }
}
