/*
 * Fixed message supplier for the start of the cmp form request, reused via INSTANCE.
 */
package com.google.ik_sdk.ads

class CmpStartRequestFormLog : Function0<String> {
    override fun invoke(): String {
        return "cmp start request form"
    }

    companion object {
        val INSTANCE: CmpStartRequestFormLog = CmpStartRequestFormLog()
    }
}
