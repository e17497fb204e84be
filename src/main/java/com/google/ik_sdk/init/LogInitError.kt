/*
 * Binds an InitError into a deferred message using its string form.
 */
package com.google.ik_sdk.init

val LogInitError: (io.tormera.sdk.InitError) -> () -> String = { error -> { "start onInitializationError,${error}" } }
