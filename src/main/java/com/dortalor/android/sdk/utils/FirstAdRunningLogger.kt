/*
 * Fixed message supplier that differs from FirstAdRunningLogger2 only in its trailing digit.
 */
package com.dortalor.android.sdk.utils

internal class FirstAdRunningLogger : Function0<String> {
    override fun invoke() = "onHandleFirstAd running1"
}
