package com.google.ik_sdk.dialog

import com.dortalor.android.sdk.dialogs.IKSimpleDialogLoading
import kotlinx.coroutines.delay

/** Dismisses the loading dialog after a delay if it has a context */
internal object ContextCheckedDialogDismiss {
    suspend operator fun invoke(loadingDialog: IKSimpleDialogLoading) {
        // A dialog with no context is left as is and the call returns at once, without waiting.
        if (loadingDialog.context != null) {
            delay(2_000)
            loadingDialog.dismissDialog()
        }
    }
}
