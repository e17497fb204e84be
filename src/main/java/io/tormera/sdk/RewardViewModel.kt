/*
 * Drives the reward-claim screen. onRewardsLoaded turns the reward list into a RewardState,
 * publishes it after a delay and tracks an impression. claimReward records the click, registers a
 * result callback and starts the claim. On success the callback drops the first reward; two
 * seconds later it either closes or reloads with the next one. On failure it posts an error. Both
 * rewards and communication must be assigned before either method runs.
 */
package io.tormera.sdk

import android.app.Activity
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class RewardViewModel(
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logger: Logger = Logger2(className<RewardViewModel>()),
): ViewModel() {
    /**
     * Set only by close, and returned from the claim callback's isCancelled; nothing here resets
     * it to false.
     */
    private var closed = false
    private var loaded = false
    /**
     * True from a successful claim until its two-second follow-up ends, and false after a failed
     * claim.
     */
    private var claiming = false
    private var interactive = true
    private var rewardShown = false

    var displayState: Registration? = null
    var rewardIndex = 0
    /**
     * Stopped and cleared at the start of every claim, even when the claim then closes early.
     */
    var adHandle: CountdownTimer? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rewards: List<Reward>
    lateinit var communication: ClaimRewardActivityCommunication

    sealed class RewardState {
        object Idle: RewardState()
        class Loaded(val count: Int, val currentAppName: String, val bitmap: ImageBitmap?): RewardState()
    }

    private var state: RewardState = RewardState.Idle

    private val events = MutableSharedFlow<RewardState>()
    private val claimError = MutableLiveData<ClaimRewardError>()

    /**
     * Assigns state at once but emits it only after 300 ms, in a new main-dispatcher scope that is
     * not tied to the ViewModel. The flow has no replay or buffer, so a value emitted while no
     * collector is present is dropped.
     */
    private fun setState(value: RewardState) {
        logger.debug("state - value = $value")
        CoroutineScope(mainDispatcher).launch {
            logger.debug("state - launch, value = $value")
            delay(300)
            events.emit(value)
        }
        state = value
    }

    fun close(closeListener: Releasable) {
        closed = true
        closeListener.release()
    }

    /**
     * Disables interaction and closes instead of claiming when offline or out of rewards;
     * otherwise it always claims the head of the list.
     */
    suspend fun claimReward(activity: Activity, closeListener: Releasable) {
        interactive = false
        adHandle?.stop()
        adHandle = null

        if (! communication.networkMonitor.state().connected) {
            close(closeListener)
            return
        }

        if (rewards.isEmpty()) {
            close(closeListener)
            return
        }

        val nextReward = rewards.first()

        // The click is recorded with ConnectionState.OFFLINE whatever the network check above
        // found.
        communication.repository.adRepository().showAd(
            AnalyticEvent.ClaimRewardEvents.claimClick,
            nextReward.placement,
            nextReward.campaign,
            nextReward.id,
            ConnectionState.OFFLINE,
            nextReward.metadata,
        )

        communication.repository.eventTracker().trackEvent(
            TrackingEvent2.REWARD_CLICK,
            nextReward.placement,
            nextReward.campaign,
            nextReward.id,
            ConnectionState.OFFLINE,
            nextReward.metadata,
        )

        val callback = object: CallbackRegistry.Callback<Unit, Error> {
            override fun onReceive(data: Unit?, error: Error?) {
                logger.debug("claimReward - data = $data, error = $error")

                // The outcome event is chosen by whether error is null and is tracked before any
                // state changes.
                communication.repository.eventTracker().trackEvent(
                    if (error != null) TrackingEvent2.REWARD_COMPLETE_FAIL else TrackingEvent2.REWARD_COMPLETE_SUCCESS,
                    nextReward.placement,
                    nextReward.campaign,
                    nextReward.id,
                    ConnectionState.OFFLINE,
                    nextReward.metadata,
                )

                // A failure leaves the reward at the head of the list, so the next claim targets
                // the same one.
                if (error != null) {
                    claimError.value = ClaimRewardError.APPLY_ERROR
                    claiming = false
                } else {
                    claiming = true

                    InternalRepository.rewardShown = false

                    // Drops the claimed head; for example, [A, B, C] becomes [B, C], and
                    // rewardIndex goes back to 0.
                    rewards = rewards.filterIndexed { index, _ ->
                        index > 0
                    }
                    rewardIndex = 0

                    rewardShown = false

                    // After two seconds it closes if the claimed reward was the last one;
                    // otherwise it sets the display flag and re-enters onRewardsLoaded with the
                    // shorter list.
                    CoroutineScope(mainDispatcher).launch {
                        if (rewards.isEmpty()) {
                            delay(2000)
                            close(closeListener)
                        } else {
                            delay(2000)

                            loaded = false
                            claiming = false

                            if (rewards.isEmpty()) {
                                close(closeListener)
                            } else {
                                communication.repository.setDisplayFlag()
                                onRewardsLoaded(rewards, null)
                            }
                        }

                        claiming = false
                    }
                }
            }

            override fun isCancelled() = closed
        }

        // The callback is added under the registration from claimRewardAttempt before claimRewards
        // starts the claim.
        CoroutineScope(mainDispatcher).launch {
            val registration = communication.repository.claimRewardAttempt(nextReward)
            CallbackRegistry.add(registration, callback)
            communication.claimRewardInteractor.claimRewards(nextReward, activity)
        }
    }

    /**
     * Needs a non-empty list: first() is taken when online and again after the error check.
     */
    fun onRewardsLoaded(rewards: List<Reward>, loadError: LoadError?) {
        // A null iconUrl, or a fetch whose getOrNull is null, leaves the bitmap null; when offline
        // the state falls back to Idle.
        state = if (communication.networkMonitor.state().connected) {
            val firstReward = rewards.first()

            RewardState.Loaded(
                rewards.size,
                firstReward.campaign.app.name,
                firstReward.campaign.app.iconUrl?.let { communication.imageLoader.fetchAd(it).getOrNull() },
            )
        } else {
            RewardState.Idle
        }

        setState(state)

        // A load error still publishes the state but skips the impression event.
        if (loadError != null) {
            logger.debug("display - error = $loadError")
            return
        }

        val reward = rewards.first()

        // Unlike the click events, the impression is tracked with null metadata.
        communication.repository.eventTracker().trackEvent(
            TrackingEvent2.REWARD_IMPRESSION,
            reward.placement,
            reward.campaign ,
            reward.id,
            ConnectionState.OFFLINE,
            null,
        )
    }
}
