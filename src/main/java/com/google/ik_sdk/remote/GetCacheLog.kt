/*
 * Lazily logs only whether the cache config string is non-empty, never its contents.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt

internal class GetCacheLog(val cache: String) : Function0<String> {
    override fun invoke(): String = "getCache=${IKSdkExt.log(cache.isNotEmpty())}"
}
