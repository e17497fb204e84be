package com.dortalor.sdk.ads

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Tiện ích gọi URL và tải trước video vào cache.
 */
internal object MediaCacheUtils {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleCache: SimpleCache

    var cacheDataSource: CacheDataSource? = null

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Chạy [action] trên luồng chính trong [scope].
     */
    fun launchOnMain(scope: CoroutineScope, action: () -> Unit?) {
        scope.launch(Dispatchers.Main) { action() }
    }

    /**
     * Gọi URL đồng bộ bằng OkHttp, có theo dõi qua Firebase Performance.
     */
    fun fetchUrl(url: String) {
        val request = Request.Builder().url(url).build()
        // Runs the call synchronously and discards the response, so callers only trigger the
        // request.
        FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request)).use { }
    }

    /**
     * Gọi URL trên background thread (không block caller).
     */
    fun fetchUrlInBackground(url: String) {
        // Any failure, including failing to start the thread, is silently ignored.
        runCatching {
            Thread {
                runCatching { fetchUrl(url) }
            }.start()
        }
    }

    fun prefetchVideo(videoUrl: String) {
        // Blank URLs are ignored and no coroutine is launched.
        if (videoUrl.isBlank()) return
        scope.launch(Dispatchers.IO) { DataSpecCacheLambda(DataSpec(Uri.parse(videoUrl))).invoke() }
    }
}
