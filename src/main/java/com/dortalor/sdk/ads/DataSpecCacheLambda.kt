/*
 * When invoked, writes the byte range described by the DataSpec into the shared cache through
 * CacheWriter, blocking the calling thread until it finishes; any failure is printed and then
 * swallowed.
 */
package com.dortalor.sdk.ads

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope

class DataSpecCacheLambda(
    private val spec: DataSpec
) {
    lateinit var scope: CoroutineScope

    operator fun invoke() {
        // A missing cache source is reported like any other caching failure.
        try {
            val cacheDataSourceFactory: CacheDataSource = AppScope.cacheDataSource!!
            // Passing null for the buffer and the progress listener makes CacheWriter allocate its
            // own buffer and report no progress.
            CacheWriter(cacheDataSourceFactory, spec, null, null).cache()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
