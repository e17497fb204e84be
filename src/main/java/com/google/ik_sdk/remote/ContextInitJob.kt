/*
 * Runs RemoteDataLoader's load on the IO dispatcher, suspending the caller until loading finishes.
 */
package com.google.ik_sdk.remote

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContextInitJob(private val context: Context) {
    suspend fun run() {
        withContext(Dispatchers.IO) { RemoteDataLoader(context).load() }
    }
}
