/*
 * Supplies the "start onInitialized" log text lazily, evaluated only when invoked.
 */
package com.google.ik_sdk.init

val LogInitialized: () -> Any = { "start onInitialized" }
