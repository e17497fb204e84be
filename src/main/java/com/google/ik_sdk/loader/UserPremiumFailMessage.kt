/*
 * Returns the fixed failure text for USER_PREMIUM.
 */
package com.google.ik_sdk.loader

object UserPremiumFailMessage : () -> String {
    override fun invoke(): String = "fail USER_PREMIUM"
}
