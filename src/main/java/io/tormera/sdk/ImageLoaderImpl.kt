/*
 * Turns an ad image URL into an AdResult. The cache is tried first, and the suspending path falls
 * back to an HTTP download decoded through the cache. Any exception is returned as a failed result
 * rather than thrown.
 */
package io.tormera.sdk

internal class ImageLoaderImpl(
    private val httpClient: HttpRequestClient,
    private val cache: ImageLoader,
    private val logger: Logger
) : AdFetcher {

    override fun fetchAd(url: String): AdResult {
        "instantLoad - url = $url".let(logger::i)
        return try {
            AdResult(url, Result.success(cache.loadImage(url)))
        } catch (e: Exception) {
            logger.error("Image not found")
            AdResult(url, Result.failure(e))
        }
    }

    override suspend fun fetchAdSuspend(url: String): AdResult {
        "load - url = $url".also(logger::i)

        // A cache hit returns at once. An exception from loadImage becomes a failure here, which
        // leads on to the download below.
        val cachedResult = fetchAd(url)
        if (cachedResult.result.isSuccess)
            return cachedResult

        return try {
            "download - url = $url".also(logger::i)
            val requestBuilder = HttpRequestBuilder(url)
            val response = httpClient.openStream(requestBuilder.build())
            AdResult(url, Result.success(cache.decodeImage(response, url)))
        } catch (e: Exception) {
            AdResult(url, Result.failure(e))
        }
    }
}
