package com.google.ik_sdk.loader

/** Type cho log "start run" */
internal class StartRunLog : () -> String {
    /**
     * Fixed message passed as a function rather than a string.
     */
    override fun invoke(): String = "start run"
}
