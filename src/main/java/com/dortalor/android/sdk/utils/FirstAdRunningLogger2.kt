/*
 * Fixed message supplier, a Function0 so the text is produced only when invoked.
 */
package com.dortalor.android.sdk.utils

internal class FirstAdRunningLogger2 : Function0<String> {
    override fun invoke() = "onHandleFirstAd running2"
}
