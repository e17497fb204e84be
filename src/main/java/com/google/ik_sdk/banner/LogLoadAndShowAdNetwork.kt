/*
 * Supplies a log-message lambda returning the fixed text loadAndShowAdNetwork.
 */
package com.google.ik_sdk.banner

typealias LogLoadAndShowAdNetwork = () -> Any?

val logLoadAndShowAdNetwork: LogLoadAndShowAdNetwork = { "loadAndShowAdNetwork" }
