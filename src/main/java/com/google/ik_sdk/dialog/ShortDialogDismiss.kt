package com.google.ik_sdk.dialog

import com.dortalor.android.sdk.dialogs.IKSimpleDialogLoading
import kotlinx.coroutines.delay

/** Dismisses the loading dialog after a short delay */
internal object ShortDialogDismiss {
    suspend operator fun invoke(loadingDialog: IKSimpleDialogLoading) {
        // Waits 500 ms; cancellation during the wait skips the dismiss.
        delay(500)
        loadingDialog.dismissDialog()
    }
}
