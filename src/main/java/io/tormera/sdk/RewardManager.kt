package io.tormera.sdk

import android.app.Activity
import android.content.Intent
import io.tormera.sdk.open.ads.BrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What an ad does around its video in AdActivity (close requests, the skip countdown, clicks, the end of the show);
 * the rewarded flow also earns the reward. The app hears the outcome through the ad's ShowListener.
 */
internal abstract class RewardManager(private val behaviourContext: BehaviourContext, val logger: Logger) : AdDisplay {
    val rewardsManager: RewardsManager get() = behaviourContext.repositoryHolder
    val listener: ShowListener get() = behaviourContext.adWrapper
    val ad: Ad get() = behaviourContext.adSettings.ad

    /** The reward earned by this show, kept so that a later click source can be stored with it. */
    var offlineReward: Reward? = null
    var clickSource: ClientInfo? = null
    private var started = false
    private var finished = false

    fun getBehaviourConfig(): AdvertisingConfig = behaviourContext.sharedPreferencesHolder.settings()

    abstract fun skipToCompletion(action: (AdSkipMode) -> Unit)
    abstract fun getSkipOffset(): Int
    abstract fun isSkippable(): Boolean
    abstract fun onShowError(e: ShowError?)

    /** A close request: the behaviour answers how the view model goes on. */
    override fun addListener(function1: (AdSkipMode) -> Unit) = skipToCompletion(function1)

    override fun hasTimer() = isSkippable()

    /** Seconds until the ad may be skipped. */
    override fun getStatus() = getSkipOffset()

    override fun isReady() = started && !finished

    /** The video started: the show counts as an impression. */
    override fun destroy() {
        if (started) return
        started = true
        ServiceLocator.current?.contractDecorator?.showAdWithOptions(TrackingEvent2.IMPRESSION, ad, null, null)
        listener.onShowStarted()
    }

    /** The video played to its end. */
    override fun initialize(activity: Activity) {}

    /** A click on the ad: opens the advertised app's page and remembers where the click came from. */
    override fun showOrLoad(activity: Activity, clientInfo: ClientInfo) {
        clickSource = clientInfo
        offlineReward?.let { CoroutineScope(Dispatchers.IO).launch { OfflineRewardCoroutine(this@RewardManager).run() } }
        val url = ad.instance.links.storeUrl ?: return
        activity.startActivity(Intent(activity, BrowserActivity::class.java).putExtra("BROWSER_URL_EXTRA", url))
    }

    /** The user leaves the ad from its end screen. */
    override fun show(activity: Activity, clientInfo: ClientInfo) {
        clickSource = clientInfo
        offlineReward?.let { CoroutineScope(Dispatchers.IO).launch { OfflineRewardCoroutine(this@RewardManager).run() } }
        activity.finish()
    }

    override fun onError(showError: ShowError?) = onShowError(showError)

    override fun prepare() {}

    fun finishShow() {
        finished = true
    }

    fun reportShowError(e: ShowError) {
        logger.log("show failed - ${e.type}")
        listener.onShowFailed(e)
    }
}

/** The rewarded flow: closing early needs the user's word that the reward is lost; the end of the video earns it. */
internal class RewardedBehaviour(behaviourContext: BehaviourContext, logger: Logger) : RewardManager(behaviourContext, logger) {
    private val dispatcher = behaviourContext.dispatcher

    override fun skipToCompletion(action: (AdSkipMode) -> Unit) =
        action(if (getBehaviourConfig().allowEarlyClose()) AdSkipMode.SKIP_TO_COMPLETION else AdSkipMode.PAUSE_AD)

    override fun getSkipOffset() = getBehaviourConfig().getSkipOffset()

    override fun isSkippable() = getBehaviourConfig().isSkippable()

    override fun initialize(activity: Activity) {
        CoroutineScope(dispatcher).launch {
            offlineReward = rewardsManager.earnReward(ad.instance, clickSource)
            ServiceLocator.current?.contractDecorator?.showAdWithOptions(TrackingEvent2.AD_REWARD, ad, null, null)
        }
    }

    override fun onShowError(e: ShowError?) {
        finishShow()
        if (e != null) reportShowError(e) else listener.onShowCompleted()
    }
}
