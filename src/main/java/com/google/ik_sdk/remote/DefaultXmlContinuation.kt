/*
 * Suspending step that reruns the manager's getDefaultXml with a null argument.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

class DefaultXmlContinuation(private val manager: IKRemoteDataManager) {
    suspend fun resume() {
        manager.getDefaultXml(null)
    }
}
