/*
 * Receives a product's price and sale price as two non-null strings.
 */
package com.dortalor.android.sdk.listener.pub

interface IKBillingValueListener {
    fun onResult(price: String, salePrice: String)
}
