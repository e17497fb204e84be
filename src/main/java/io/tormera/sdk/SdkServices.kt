/*
 * Supplies the four services behind AppComponent. Each lateinit field must be assigned before its
 * getter or release() runs. Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package io.tormera.sdk

internal class SdkServices(
    private val logger: Logger
) : AppComponent {
    lateinit var adData: RewardRepository
    lateinit var analyticEvents: AdRepository
    lateinit var advertisingEvents: AdController
    lateinit var localStorage: AdStorage

    override fun getRewardRepository() = adData
    override fun getAdRepository() = analyticEvents
    override fun getAdController() = advertisingEvents
    override fun getSettings() = localStorage

    override fun release() {
        logger.d(LOG_TAG, "Release SdkServices")
        // Released in this fixed order, and an exception from one skips the rest.
        listOf(adData, advertisingEvents, localStorage, analyticEvents)
            .forEach { it.release() }
    }
}
