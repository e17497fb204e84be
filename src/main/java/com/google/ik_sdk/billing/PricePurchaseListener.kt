package com.google.ik_sdk.billing

import com.android.billingclient.api.ProductDetails
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingDetailListener
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener

/**
 * Hands a one-time product's Play price text to listener; requestCode tags the request it answers.
 * A one-time product has a single price in Play Billing, so it comes as both price and sale price;
 * when the details could not be had the listener still hears, with empty prices.
 */
internal class PricePurchaseListener(
    val requestCode: Int,
    private val listener: IKBillingValueListener,
) : IKBillingDetailListener<ProductDetails> {
    override fun onSuccess(value: ProductDetails?) {
        val price = value?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        listener.onResult(price, price)
    }

    override fun onError(message: String?) {
        IKBillingController.showLogD("getPurchaseDetail") { "request $requestCode: $message" }
        listener.onResult("", "")
    }
}
