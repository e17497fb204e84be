/*
 * Hosts a full-screen ad. onCreate takes the ad's communication object from the launching intent,
 * loads it into the view model, picks a rewarded or interstitial behaviour with an optional
 * countdown, and builds the Compose UI. That UI merges lifecycle events and window focus into one
 * event for AdBody. Any error event from the view model finishes the activity. onDestroy then
 * reports the outcome and removes the communication from the registry.
 */
package io.tormera.sdk.open.ads

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.tormera.sdk.AdCommunication
import io.tormera.sdk.AdLayout
import io.tormera.sdk.AdPresenterViewModel
import io.tormera.sdk.BaseActivity
import io.tormera.sdk.BehaviourContext
import io.tormera.sdk.ClassTag
import io.tormera.sdk.CommunicationRegistry
import io.tormera.sdk.CountdownTimer
import io.tormera.sdk.AdDisplayMode
import io.tormera.sdk.FlowType
import io.tormera.sdk.SkipCompletionBehaviour
import io.tormera.sdk.Logger
import io.tormera.sdk.RewardedBehaviour
import io.tormera.sdk.DisplayCutoutHandler
import io.tormera.sdk.ServiceLocator
import io.tormera.sdk.ShowError
import io.tormera.sdk.TrackingEvent
import io.tormera.sdk.allowEarlyClose
import io.tormera.sdk.metaEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class AdActivity : BaseActivity() {
    val viewModel: AdPresenterViewModel by viewModels()

    val screenHelper = DisplayCutoutHandler()
    /**
     * Has no replay and is collected with an initial value of true, so the ad counts as focused
     * until onWindowFocusChanged first emits.
     */
    var windowFocusFlow = MutableSharedFlow<Boolean>()

    private val logger = Logger(ClassTag.of(AdActivity::class.java))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the intent is read, so the FORCE_CLOSED_BY_SYSTEM error set on a
        // failed lookup still reaches onViewModelError and finishes the activity once it is
        // started.
        viewModel.errorEvent.observe(this) { onViewModelError(it) }

        val communication: AdCommunication
        try {
            // On IllegalStateException the view model's communication is never assigned, and
            // onDestroy uses exactly that to detect a close by the system.
            communication = CommunicationRegistry.fromIntent(intent)
        } catch (e: IllegalStateException) {
            viewModel.errorEvent.value = ShowError(ShowError.Type.FORCE_CLOSED_BY_SYSTEM)
            return
        }

        viewModel.apply {
            this.communication = communication

            adId = communication.adSettings.adId
            adPlayer = communication.adSettings.adPlayer
            // A missing config leaves meta enabled.
            isMetaEnabled = communication.sharedPreferencesHolder.config()?.metaEnabled() ?: true

            // Both behaviour types receive this same context, which is built from the
            // communication's fields and runs its work on the IO dispatcher.
            val communicationCopy = BehaviourContext(
                repositoryHolder = communication.dataStore,
                adWrapper = communication.showListener,
                networkTokenProvider = communication.networkTokenProvider,
                packageName = communication.packageName,
                sharedPreferencesHolder = communication.sharedPreferencesHolder,
                adSettings = communication.adSettings,
                dispatcher = Dispatchers.IO
            )
            // The behaviour must be assigned here, because hasTimer and getStatus are called on it
            // just below.
            behaviour = when (communicationCopy.adSettings.flowType) {
                FlowType.REWARDED -> RewardedBehaviour(
                    communicationCopy,
                    Logger(ClassTag.of(RewardedBehaviour::class.java))
                )
                FlowType.INTERSTITIAL -> SkipCompletionBehaviour(
                    communicationCopy,
                    Logger(ClassTag.of(SkipCompletionBehaviour::class.java))
                )
            }

            // Only a behaviour with a timer gets a countdown. For example, a status of 5 gives
            // 5000 ms before onTimerFinished runs.
            if (behaviour.hasTimer()) {
                // the behaviour gives its duration in seconds
                timer = CountdownTimer(
                    behaviour.getStatus() * 1000L,
                    Dispatchers.Main,
                    Dispatchers.IO
                ) { onTimerFinished() }
            }

            // The token is stored now, and later changes are routed through the callback to
            // onNetworkTokenChanged.
            networkToken = communication.networkTokenProvider.fetchToken { onNetworkTokenChanged() }

            updateMeta()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screenHelper.setupFullscreen(this)

        // Back presses never finish the activity directly. The view model decides what a close
        // request does.
        onBackPressedDispatcher.apply {
            addCallback(this@AdActivity) {
                viewModel.onCloseRequested()
            }
        }

        setContent {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Kept as Compose state so each lifecycle change recomposes the UI. The
            // DisposableEffect removes the observer when the owner changes or the content leaves
            // composition.
            var lifecycleEvent: Lifecycle.Event by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, newEvent -> lifecycleEvent = newEvent }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            // Read once and remembered, so later meta values do not replace this state on
            // recomposition.
            val meta = remember { mutableStateOf(viewModel.getInstallMeta().value) }

            // The flag is reset to false straight away, so each completion runs this block only
            // once. It switches to fullscreen, refreshes meta, and re-initializes the behaviour
            // unless the ad was skipped.
            if (viewModel.isCompleted.value) {
                viewModel.logger.log("handleFinish")
                viewModel.isCompleted.value = false
                viewModel.displayMode = AdDisplayMode.FULLSCREEN

                viewModel.updateMeta()
                if (!viewModel.skipped) viewModel.behaviour.initialize(this)
            }

            val flow = windowFocusFlow.collectAsState(true)

            // without window focus the ad is treated as paused
            val event = if (flow.value) lifecycleEvent else Lifecycle.Event.ON_PAUSE

            // These two states are owned here and handed to AdBody, which is where they change.
            val countdown = remember { mutableStateOf(false) }
            val loading = remember { mutableStateOf(false) }

            AdLayout {
                this@AdActivity.AdBody(
                    lifecycleOwner = this@AdActivity,
                    countdown = countdown,
                    event = event,
                    meta = meta,
                    loading = loading
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // communication is left unset when the intent carried none; that counts as a close by the system
        val errorEvent: ShowError? = try {
            // This bare read exists only to throw when communication was never set.
            viewModel.communication
            viewModel.errorEvent.value
        } catch (e: UninitializedPropertyAccessException) {
            ShowError(ShowError.Type.FORCE_CLOSED_BY_SYSTEM)
        }

        when {
            // A system close is reported through the ServiceLocator repository because the
            // communication may be unavailable. The scope is not tied to the activity, so the
            // launch can outlive it.
            errorEvent != null && errorEvent.type == ShowError.Type.FORCE_CLOSED_BY_SYSTEM -> {
                val repository = ServiceLocator.getInstance(applicationContext).repository

                CoroutineScope(Dispatchers.IO).launch {
                    repository.reportError(errorEvent)
                }
            }

            else -> {
                val repository = viewModel.communication.repositoryHolder.get()

                // Outcomes: a non-null error is tracked as a failure and becomes
                // ERROR_WHILE_SHOWING, which skips the early-close branch. With no error and no
                // later claim, early close either becomes FORCE_CLOSED_BY_APPLICATION or is only
                // tracked as a reason. With a later claim, nothing is tracked and null is passed
                // on.
                var pendingError: ShowError? = errorEvent

                pendingError?.run {
                    repository.showAd(
                        TrackingEvent.Failure.fromError(this),
                        viewModel.communication.adSettings
                    )
                    pendingError = ShowError(ShowError.Type.ERROR_WHILE_SHOWING)
                }

                if (!viewModel.claimedLater && pendingError == null) {
                    // The == false test sends both a missing config and a true allowEarlyClose to
                    // the reason-only branch, where pendingError stays null.
                    if (viewModel.communication.sharedPreferencesHolder.config()?.allowEarlyClose() == false) {
                        pendingError = ShowError(ShowError.Type.FORCE_CLOSED_BY_APPLICATION)
                        repository.showAd(
                            TrackingEvent.Failure.fromType(pendingError!!.type),
                            viewModel.communication.adSettings
                        )
                    } else {
                        repository.showAd(
                            TrackingEvent.Failure.fromReason(ShowError.Type.FORCE_CLOSED_BY_APPLICATION.nameBeautified),
                            viewModel.communication.adSettings
                        )
                    }
                }

                // The behaviour is always told the final result in this branch, and null means no
                // error.
                viewModel.behaviour.onError(pendingError)

                // Removed only after all reporting, which still reads the communication.
                CommunicationRegistry.removeCommunication(viewModel.communication)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The system may have shown the bars while the activity was paused, so they are hidden
        // again here.
        window?.run {
            WindowInsetsControllerCompat(this, decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // emit suspends, so it runs in a Main coroutine, after the bars are hidden again.
        CoroutineScope(Dispatchers.Main).launch {
            window?.run {
                WindowInsetsControllerCompat(this, decorView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            windowFocusFlow.emit(hasFocus)
        }
    }

    /**
     * Every delivered event finishes the activity, including a null one. Its value is read again
     * in onDestroy.
     */
    private fun onViewModelError(event: ShowError?) {
        logger.log("onError - ${event?.type}")
        this.finish()
    }
}
