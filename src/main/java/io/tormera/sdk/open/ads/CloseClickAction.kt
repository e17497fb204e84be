/*
 * Handles a close click by branching on whether the call-to-action is visible. While it is hidden
 * and playback is not finished, it toggles isDelaying and restarts the delay timer. Once it is
 * visible, it asks behaviour to show or load the CTA screen and then may mark the shared state as
 * expanded.
 */
package io.tormera.sdk.open.ads

import androidx.compose.runtime.MutableState
import io.tormera.sdk.AdDisplayMode
import io.tormera.sdk.ClientInfo

internal class CloseClickAction(
    private val activity: AdActivity,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            with(viewModel) {
                val installState = InstallStateAction(activity, state)
                if (!isCtaVisible) {
                    if (!isFinished.value) {
                        isDelaying.toggle()
                        // The old delayJob is cancelled before startDelayTimer so the earlier
                        // timer does not keep running next to the new one.
                        delayJob?.cancel()
                        startDelayTimer()
                    }
                } else
                    with(behaviour) {
                        // The end-screen CTA is chosen only when the display mode is FULLSCREEN;
                        // any other mode picks the video CTA.
                        val clientInfo =
                            if (installMeta.value.displayMode == AdDisplayMode.FULLSCREEN) ClientInfo.FULLSCREEN_CTA_ENDSCREEN
                            else ClientInfo.FULLSCREEN_CTA_VIDEO
                        showOrLoad(activity, clientInfo)
                        // Runs after showOrLoad and sets state to true only for expandable ads.
                        installState()
                    }
            }
        }
    }
}
