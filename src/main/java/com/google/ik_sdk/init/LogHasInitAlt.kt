/*
 * Same lazy "has Init" log text as LogHasInit, under another name.
 */
package com.google.ik_sdk.init

val AltLogHasInit: () -> Any = { "has Init" }
