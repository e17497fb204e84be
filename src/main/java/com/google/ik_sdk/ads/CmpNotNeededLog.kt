/*
 * Fixed message supplier used when no cmp request is needed, shared via INSTANCE.
 */
package com.google.ik_sdk.ads

class CmpNotNeededLog : Function0<String> {
    override fun invoke(): String {
        return "cmp not need request"
    }

    companion object {
        val INSTANCE: CmpNotNeededLog = CmpNotNeededLog()
    }
}
