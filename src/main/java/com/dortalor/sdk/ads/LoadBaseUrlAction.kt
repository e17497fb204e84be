/*
 * Launches a coroutine that reads the saved base URL once and, when present, makes it the base for
 * Retrofit instances built afterwards; any failure is swallowed.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class LoadBaseUrlAction(private val scope: CoroutineScope) {
    operator fun invoke() {
        scope.launch {
            runCatching {
                val savedUrl = AdSettingsStore.getData(PreferenceKeys.baseUrlKey).first()
                if (savedUrl != null) {
                    RetrofitClient.baseUrl = savedUrl
                }
            }
        }
    }
}
