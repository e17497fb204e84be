package com.google.ik_sdk.loader

/** Type cho log "2: end get" */
internal class EndGetLog : () -> String {
    /**
     * Pairs with the "2: start get" message from StartGetLog.
     */
    override fun invoke(): String = "2: end get"
}
