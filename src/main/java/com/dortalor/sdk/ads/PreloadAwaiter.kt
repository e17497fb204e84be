package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Chạy song song hai tác vụ của [loader], đợi cả hai xong rồi gọi [AdLoader2.handleLoadAdComplete].
 */
internal class PreloadAwaiter(private val loader: AdLoader2, private val view: DortaLorAdView) {
    suspend fun run() {
        // coroutineScope returns only after both jobs finish. If either throws, the other is
        // cancelled and handleLoadAdComplete is skipped.
        coroutineScope {
            awaitAll(
                async { StopTimerJob(loader).invoke() },
                async { StartTimerJob(loader).invoke() }
            ) // chờ cả hai
        }
        loader.handleLoadAdComplete(view)
    }
}
