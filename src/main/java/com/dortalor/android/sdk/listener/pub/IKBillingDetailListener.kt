/*
 * Receives one billing detail result: a nullable T value, or a nullable error message.
 */
package com.dortalor.android.sdk.listener.pub

interface IKBillingDetailListener<T> {
    fun onSuccess(value: T?)
    fun onError(message: String?)
}
