/*
 * Asks the image loader to preload every listed string, one after another, in list order.
 */
package io.tormera.sdk

internal suspend inline fun forEachSuspending(
    imageLoader: ImageLoader,
    data: List<String>
) {
    data.forEach {
        imageLoader.preloadImage(it)
    }
}
