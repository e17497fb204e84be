/*
 * Singleton supplier of the fixed success log text, holding no product id.
 */
package com.google.ik_sdk.billing

object BillingSuccessMessage : Function0<String> {

    override fun invoke(): String {
        return " onBillingSuccess"
    }
}
