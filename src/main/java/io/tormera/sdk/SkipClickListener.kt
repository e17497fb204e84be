/*
 * Click callback that routes a skip tap to the owning view model's onCloseRequested.
 */
package io.tormera.sdk

internal class SkipClickListener(private val owner: AdPresenterViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.onCloseRequested()
    }
}
