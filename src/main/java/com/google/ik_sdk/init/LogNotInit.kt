/*
 * Supplies the "not Init" log text lazily, evaluated only when invoked.
 */
package com.google.ik_sdk.init

val LogNotInit: () -> Any = { "not Init" }
