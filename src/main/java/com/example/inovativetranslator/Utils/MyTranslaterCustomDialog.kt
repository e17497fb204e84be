/*
 * Keeps one helper and one Dialog in the companion, and holds the activity weakly. Callers pass
 * the current activity to getInstance first, then build the dialog with setContentView, then call
 * showDialog or dismissDialog.
 */
package com.example.inovativetranslator.Utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.lang.ref.WeakReference

/**
 * A centred dialog with a caller's view; like CustomBottomSheet, one dialog at a time is shared
 * through the companion.
 */
class MyTranslaterCustomDialog {
    companion object {
        var dialog: Dialog? = null
        private var dialogUtility: MyTranslaterCustomDialog? = null
        private var context: WeakReference<Activity>? = null

        fun getInstance(con: Activity?): MyTranslaterCustomDialog? {
            val old = context?.get()
            // The dialog is forgotten when the stored activity is absent, finishing or destroyed,
            // before the new activity replaces it.
            if (old == null || old.isFinishing || old.isDestroyed) dialog = null
            context = con?.let { WeakReference(it) }
            if (dialogUtility == null) dialogUtility = MyTranslaterCustomDialog()
            return dialogUtility
        }
    }

    /** Returns null when no activity is stored; otherwise builds a new dialog. */
    fun setContentView(view: View?, isCancelable: Boolean): MyTranslaterCustomDialog? {
        val ctx = context?.get() ?: return null
        (view?.parent as? ViewGroup)?.removeView(view)
        dialog = Dialog(ctx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view!!)
            setCancelable(isCancelable)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent window lets the view's own background show. The width is 90% of the
            // screen, so 1080 px gives 972 px.
            window?.setLayout((ctx.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialogUtility
    }

    fun showDialog(): Dialog? {
        dialog?.let { if (!it.isShowing) it.show() }
        return dialog
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }
}
