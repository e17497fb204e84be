/*
 * Binds a Throwable into a deferred message; a null message prints as null.
 */
package com.google.ik_sdk.init

val LogInitFailure: (Throwable) -> () -> String = { cause -> { "init fail:${cause.message}" } }
