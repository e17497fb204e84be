package io.tormera.sdk

/** The served config of the ad being shown; an ad without one plays unskippable, without prompts. */
internal class ConfigProvider(private val config: AdvertisingConfig?) {
    fun config(): AdvertisingConfig? = config

    fun settings(): AdvertisingConfig = config ?: AdvertisingConfig(0.0, null, null, false)
}

/** An ad with a skip config can be skipped, once its skip delay (seconds) has run. */
@get:JvmName("skippable")
internal val AdvertisingConfig.isSkippable: Boolean get() = skip != null

internal fun AdvertisingConfig.isSkippable() = isSkippable

internal fun AdvertisingConfig.getSkipOffset() = skip?.delay ?: 0

/** Closing before the end counts as a failed show unless the ad may be skipped. */
internal fun AdvertisingConfig.allowEarlyClose() = isSkippable

/** The advertised app's card shows during playback unless the prompt config turns it off. */
internal fun AdvertisingConfig.metaEnabled() = prompt?.playback ?: true
