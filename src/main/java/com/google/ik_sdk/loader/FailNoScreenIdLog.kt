package com.google.ik_sdk.loader

/** Type cho log "fail NO_SCREEN_ID_AD 2" */
internal class FailNoScreenIdLog : () -> String {
    /**
     * Message given as a function, built only when invoked.
     */
    override fun invoke(): String = "fail NO_SCREEN_ID_AD 2"
}
