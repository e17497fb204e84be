package com.google.ik_sdk.ui

import android.view.View
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto

/**
 * Waits for the configured close timeout (never less than 4 seconds), then unblocks clicks,
 * hides the loading view and shows the content view.
 */
internal class AdLoadingDelayJob(
    private val activity: IkmOpenAdActivity,
    private val pnlLoading: View?,
    private val pnlContent: View?,
) {
    /**
     * Missing config, or no timeOutClose in it, falls back to 4000 ms.
     */
    suspend fun run() {
        val repo = IKDataRepository.getInstance()
        val timeDelay = if (repo != null) {
            val cnl: IKSdkCustomNCLDetailDto? = repo.getConfigNCL("ik_native_ct_op")
            cnl?.timeOutClose ?: 4000L
        } else {
            4000L
        }
        // Configured values below 4000 ms are raised: 2500 becomes 4000, while 6000 stays 6000.
        val actualDelay = if (timeDelay < 4000L) 4000L else timeDelay
        kotlinx.coroutines.delay(actualDelay)
        activity.isBlockClick = false
        pnlLoading?.visibility = View.GONE
        pnlContent?.visibility = View.VISIBLE
    }
}
