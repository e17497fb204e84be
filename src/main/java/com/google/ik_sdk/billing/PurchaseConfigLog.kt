package com.google.ik_sdk.billing

/**
 * Log text built only when invoked, so the list is turned into a string only if it is logged.
 */
class PurchaseConfigLog(
    private val purchaseConfigs: ArrayList<*>
) : Function0<String> {

    override fun invoke(): String {
        return "listConfigPur=$purchaseConfigs"
    }
}
