/*
 * Sets the Retrofit client's base URL, preferring the stored value and falling back to the
 * fetchBaseUrl API. Unless forceRefresh is set, a non-null stored value is applied and the method
 * returns early. Otherwise the API is called, and a non-blank result is saved, applied and the API
 * rebuilt. Every outcome is only logged, and nothing is thrown.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse
import kotlinx.coroutines.flow.first

/**
 * Lấy baseUrl từ lưu trữ; nếu chưa có hoặc [forceRefresh] thì gọi API rồi cập nhật.
 */
internal class BaseUrlRequest(
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        // 1. Đọc từ cache trừ khi forceRefresh
        if (!forceRefresh) {
            // An error while reading the store falls through to the network call.
            runCatching {
                val baseUrl = PreferencesStore.getPreferenceFlow().first()
                if (baseUrl != null) {
                    RetrofitClient.baseUrl = baseUrl
                    // Rebuilt after baseUrl is set, so the API uses the new URL.
                    RetrofitClient.rebuildApi()
                    return
                }
            }
        }
        runCatching<Unit> {
            // 2. Gọi API fetchBaseUrl
            val response = RetrofitClient.apiService.fetchBaseUrl()
            val state = try {
                if (response.isSuccessful) {
                    // A successful code with a null body becomes LoadError("Empty body").
                    response.body()?.let { LoadSuccess(it) } ?: LoadError("Empty body")
                } else {
                    // An HTTP error keeps its message and status code for the log.
                    LoadError(response.message(), response.code())
                }
            } catch (e: Exception) {
                LoadError(e.message)
            }
            when (state) {
                is LoadSuccess -> {
                    // Missing or blank data leaves the current base URL unchanged, but the success
                    // is still logged.
                    val data = state.data as RemoteBaseUrlResponse?
                    // 3. Lưu vào store khi thành công
                    data?.data?.takeIf { it.isNotBlank() }?.let { baseUrl ->
                        PreferencesStore.savePreference(baseUrl)
                        RetrofitClient.baseUrl = baseUrl
                        RetrofitClient.rebuildApi()
                    }
                    AdLogger.logDebug("requestBaseUrl State.Success: ${data?.data}")
                }
                is LoadError -> AdLogger.logDebug("requestBaseUrl State.Error ${state.code} ${state.message}")
            }
        }.onFailure { AdLogger.logDebug("requestBaseUrl State.Error ${it.message}") }
    }
}
