package com.google.ik_sdk.appopen

// Object log đơn giản
data object StartLoadLog : () -> String {
    /**
     * Fixed text; as a function type it can be passed as a log.
     */
    override fun invoke(): String = "start load"
}
