/*
 * Constant log text, returned through invoke so logging can defer it.
 */
package com.google.ik_sdk.loader

internal object LogFailUserPremium : () -> String {
    override fun invoke(): String = "fail USER_PREMIUM"
}
