package com.google.ik_sdk.dialog

import com.dortalor.android.sdk.dialogs.IKSimpleDialogLoading
import kotlinx.coroutines.delay

/** Dismisses the loading dialog after a delay */
internal object DelayedDialogDismiss {
    suspend operator fun invoke(loadingDialog: IKSimpleDialogLoading) {
        // Holds the dialog for 3 seconds; cancelling the coroutine during the wait skips the
        // dismiss.
        delay(3_000)
        loadingDialog.dismissDialog()
    }
}
