/*
 * Same lazy "not Init" text as LogNotInit, under a separate name.
 */
package com.google.ik_sdk.init

val AltLogNotInit: () -> Any = { "not Init" }
