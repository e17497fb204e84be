/*
 * Generic, network-tagged load callback whose result type T and error type E are chosen by
 * implementers.
 */
package com.dortalor.android.sdk.listener.sdk

interface IKSdkAdLoadCoreCallback<T, E> {
    fun onAdLoaded(adNetwork: String, adsResult: T?)
    fun onAdLoadFail(adNetwork: String, error: E)
}
