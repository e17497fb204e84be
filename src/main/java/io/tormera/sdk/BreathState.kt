/*
 * Groups an ad scope trigger with optional connection and app state.
 */
package io.tormera.sdk

import io.tormera.sdk.internal.monitor.AppStateMonitor

internal data class BreathState(
    val trigger: AdScope,
    val connectionType: ConnectionInfo?,
    val appState: AppStateMonitor.AppState?
)
