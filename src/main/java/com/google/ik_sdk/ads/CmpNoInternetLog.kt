/*
 * Fixed message supplier for a cmp step without internet, reused through INSTANCE.
 */
package com.google.ik_sdk.ads

class CmpNoInternetLog : Function0<String> {
    override fun invoke(): String {
        return "cmp not connect internet"
    }

    companion object {
        val INSTANCE: CmpNoInternetLog = CmpNoInternetLog()
    }
}
