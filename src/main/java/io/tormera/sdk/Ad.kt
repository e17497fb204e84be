package io.tormera.sdk

/** The ad formats under the name the screens use. */
typealias AdType = AdType2

/** The two flows AdActivity runs an ad in. */
enum class FlowType { REWARDED, INTERSTITIAL }

/** How the ad screen shows the advertised app: the small card while the video plays, the end screen after it. */
enum class AdDisplayMode { SMALL, FULLSCREEN }

/** A loaded ad: what the backend served and where its video was saved. */
class Ad(val instance: AdInstance, val videoPath: String) {
    val adType: AdType2 get() = instance.adType
}

/** What AdActivity plays: the ad's id, its player and the flow it runs in. */
internal class AdSettings(val adId: String, val adPlayer: MediaPlayerController, val flowType: FlowType, val ad: Ad)
