package io.tormera.sdk

/**
 * Turns an ad into its id, so the insert log can list ids through joinToString.
 */
internal object LogAdIdExtractor : Function1<AdInstance, String> {
    override fun invoke(reward: AdInstance) = reward.id
}
