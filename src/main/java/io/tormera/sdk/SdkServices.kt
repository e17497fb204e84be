package io.tormera.sdk

internal class SdkServices(
    private val logger: Logger
) : Services {
    override lateinit var advertising: Advertising
    override lateinit var analytics: Analytics
    override lateinit var event: Swipe
    override lateinit var reward: Reward

    override fun release() {
        logger.d(LOG_TAG, "Release SdkServices")
        // All four must be assigned first, because reading an unset lateinit throws before any
        // release runs. If one release throws, the rest are skipped.
        listOf(advertising, event, reward, analytics)
            .forEach { it.release() }
    }
}
