/*
 * Serializes the billing cache into one delimited string on the IO dispatcher, writes it to
 * billing storage, then creates and stores a new version stamp.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.BillingCache
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SaveBillingCacheJob(
    private val cache: BillingCache
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val dataList = ArrayList<String>()
        // The lock covers only copying entries into dataList, and both storage writes happen after
        // it is released.
        cache.mutex.withLock {
            for (key in cache.data.keys) {
                val itemData = cache.data[key]
                // Each entry becomes its key, response data and signature joined by five '>'
                // characters, and entries are joined by five '#' characters; a missing item writes
                // the text null.
                dataList.add(
                    "$key>>>>>${itemData?.responseData}>>>>>${itemData?.signature}"
                )
            }
        }
        IKSdkDataStoreBilling.putString(
            cache.preferencesCacheKey,
            TextUtils.join("#####", dataList)
        )
        // The version is the current epoch time in milliseconds, stored as text.
        cache.version = Date().time.toString()
        IKSdkDataStoreBilling.putString(
            cache.preferencesVersionKey,
            cache.version
        )
    }
}
