/*
 * Logs the ad id. Expandable ads then set claimedLater and finish the activity, while
 * non-expandable ads go through claimLater instead.
 */
package io.tormera.sdk.open.ads

internal class OnCloseClickAction(
    private val activity: AdActivity
) : () -> Unit {
    override fun invoke() = with(activity) {
        with(viewModel) {
            logger.d("onCloseClick - adId = $adId")
            if (installMeta.value.isExpandable) {
                claimedLater = true
                activity.finish()
            } else claimLater(activity)
        }
    }
}
