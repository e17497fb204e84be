/*
 * A suspend function object that fetches the named asset through the repository's fetcher and
 * ignores the scope it receives.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineScope

class AssetLoadLambda(
    private val repository: AssetRepository,
    private val assetName: String
) : suspend (CoroutineScope) -> AdResult {
    override suspend operator fun invoke(scope: CoroutineScope) = repository.adFetcher.fetchAdSuspend(assetName)
}
