package com.google.ik_sdk.loader

/** Type cho log "2: start get" */
internal class StartGetLog : () -> String {
    /**
     * The leading number pairs this with the "2: end get" message.
     */
    override fun invoke(): String = "2: start get"
}
