package com.dortalor.android.sdk.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A small modal loading dialog shown while an ad is on its way; closed with dismissDialog. */
class IKSimpleDialogLoading : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
        this@IKSimpleDialogLoading.isCancelable = false
    }

    /** Closes the dialog if it is still shown; safe after the activity saved its state. */
    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
