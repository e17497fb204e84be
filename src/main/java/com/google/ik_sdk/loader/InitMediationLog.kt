package com.google.ik_sdk.loader

/** Type cho log "initMediation" */
internal class InitMediationLog : () -> String {
    /**
     * Logged just before mediation is initialised for each entry.
     */
    override fun invoke(): String = "initMediation"
}
