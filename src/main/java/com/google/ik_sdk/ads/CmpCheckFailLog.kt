/*
 * Fixed message supplier for a failed cmp check, reused through INSTANCE.
 */
package com.google.ik_sdk.ads

class CmpCheckFailLog : Function0<String> {
    override fun invoke(): String {
        return "cmp check onFail"
    }

    companion object {
        val INSTANCE: CmpCheckFailLog = CmpCheckFailLog()
    }
}
