package io.tormera.sdk

/**
 * Where a click or show was started from; stored by name in StorableReward.installClickSource.
 */
enum class ClientInfo {
    ENDSCREEN,
    OVERLAY,
    FULLSCREEN_CTA_ENDSCREEN,
    FULLSCREEN_CTA_VIDEO,
    AUTO
}
