package io.tormera.sdk

/** Why showing an ad failed or ended early. */
class ShowError(val type: Type, val message: String = type.nameBeautified) {
    enum class Type {
        NOT_INITIALIZED,
        NO_AD_AVAILABLE,
        ALREADY_SHOWING,
        MEDIA_PLAYER_ERROR,
        SKIPPED,
        ERROR_WHILE_SHOWING,
        FORCE_CLOSED_BY_APPLICATION,
        FORCE_CLOSED_BY_SYSTEM;

        /** The name as analytics report it, e.g. "force_closed_by_system". */
        val nameBeautified: String get() = name.lowercase()
    }

    override fun toString() = "ShowError($type, $message)"
}

/** Told how showing an ad goes. */
interface ShowListener {
    fun onShowStarted() {}
    fun onShowPlaybackEvent(event: PlaybackEvent) {}
    fun onShowCompleted() {}
    fun onShowFailed(error: ShowError) {}
}

/** Told whether an ad could be loaded. */
interface LoadListener {
    fun onAdLoaded(adType: AdType2)
    fun onAdLoadFailed(adType: AdType2, message: String)
}

/** How far the ad's video has played. */
enum class PlaybackEvent { START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE }
