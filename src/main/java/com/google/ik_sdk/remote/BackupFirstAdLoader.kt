/*
 * Waits two seconds, then marks the controller as loading the backup first ad and passes it the
 * first-ad config held in the shared reference.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.LoadBackupCallback
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class BackupFirstAdLoader(
    private val controller: CoreController,
    private val firstAdRef: Ref.ObjectRef<*>,
) {

    suspend fun load() {
        delay(2000L)
        // The flag is set before loadBackupFirstAd is called, so it is already true while the load
        // runs.
        controller.mIsFirstBackupAdLoading = true
        controller.loadBackupFirstAd(
            firstAdRef.element as IKSdkFirstAdDto,
            LoadBackupCallback(controller)
        )
    }
}
