package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKSdkCoreApplication
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates directly to initApp2 with the same application.
 */
internal suspend fun internalInitBridge(app: IKSdkCoreApplication) {
    IkmSdkCoreFunc.AppF.initApp2(app)
}

/** The SDK's start job that IKSdkCoreApplication launches (completion is null there and unused). */
internal class AppInitializer(
    private val app: IKSdkCoreApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = internalInitBridge(app)
}
