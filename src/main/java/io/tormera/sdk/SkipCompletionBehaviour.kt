/*
 * Reward behaviour in which skipping jumps straight to completion. Skippability and offset are
 * read once, at construction, from the behaviour config. A show error ends the show, then reports
 * the error, or signals completion when it is null.
 */
package io.tormera.sdk

internal class SkipCompletionBehaviour(behaviourContext: BehaviourContext, logger: Logger) : RewardManager(behaviourContext, logger) {
    private val skippable = getBehaviourConfig().isSkippable()

    private val skipOffset = getBehaviourConfig().getSkipOffset()

    override fun skipToCompletion(action: (AdSkipMode) -> Unit) {
        action.invoke(AdSkipMode.SKIP_TO_COMPLETION)
    }

    override fun getSkipOffset(): Int {
        return skipOffset
    }

    override fun isSkippable(): Boolean {
        return skippable
    }

    override fun onShowError(e: ShowError?) {
        finishShow()
        if (e != null) reportShowError(e) else listener.onShowCompleted()
    }
}
