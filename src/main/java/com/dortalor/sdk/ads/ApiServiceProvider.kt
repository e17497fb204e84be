/*
 * Each invoke creates a BidApi implementation from the lazily built shared Retrofit instance.
 */
package com.dortalor.sdk.ads

internal object ApiServiceProvider : Function0<BidApi> {
    override fun invoke(): BidApi =
        RetrofitClient.retrofitLazy.value.create(BidApi::class.java)
}
