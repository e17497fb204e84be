/*
 * Lazy "run init" text, logged when InitTormeRaCoroutine starts initializing.
 */
package com.google.ik_sdk.init

val LogRunInit: () -> Any = { "run init" }
