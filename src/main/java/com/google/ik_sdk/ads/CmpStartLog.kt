/*
 * Builds a log message from the needRequest and canRequestAd flags captured at construction,
 * deferring the formatting until invoke.
 */
package com.google.ik_sdk.ads

class CmpStartLog(needRequest: Boolean, canRequestAd: Boolean) : Function0<String> {
    private val needRequest: Boolean
    private val canRequestAd: Boolean

    init {
        this.needRequest = needRequest
        this.canRequestAd = canRequestAd
    }

    override fun invoke(): String {
        return "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"
    }
}
