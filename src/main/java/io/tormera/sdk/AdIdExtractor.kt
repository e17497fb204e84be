/*
 * Maps an ad instance to its id, used as the id transform when deleteRewards logs.
 */
package io.tormera.sdk

internal object AdIdExtractor : Function1<AdInstance, String> {
    override fun invoke(reward: AdInstance) = reward.id
}
