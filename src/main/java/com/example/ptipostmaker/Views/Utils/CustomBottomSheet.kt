/*
 * Shows one bottom-sheet dialog at a time over the current activity, opened fully expanded with a
 * transparent backdrop. All state lives in the companion: getInstance stores the activity weakly
 * and returns a shared instance, setContentView builds a fresh dialog around a view, and
 * showDialog, updateContentView and dismissDialog act on that dialog. Call getInstance before
 * setContentView, which returns null when the weak reference holds no activity.
 */
package com.example.ptipostmaker.Views.Utils

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference

class CustomBottomSheet {
    companion object {
        var dialog: BottomSheetDialog? = null
        private var dialogUtility: CustomBottomSheet? = null
        private var context: WeakReference<Activity>? = null
        fun getInstance(con: Activity?): CustomBottomSheet? {
            val old = context?.get()
            // A dialog tied to a gone or finishing activity is forgotten, not dismissed, so it is
            // never reused.
            if (old == null || old.isFinishing || old.isDestroyed) dialog = null
            // Passing null clears the stored activity, so setContentView then returns null.
            context = con?.let { WeakReference(it) }

            if (dialogUtility == null) dialogUtility = CustomBottomSheet()

            return dialogUtility
        }
    }

    fun setContentView(
        view: View?,
        isCancelable: Boolean,
        onDismissAction: (() -> Unit)? = null,
        widthPercent: Float = 0.85f
    ): CustomBottomSheet? {
        context?.get()?.let { ctx ->
            dialog?.dismiss()
            // The previous dialog was dismissed just above, so only one sheet is kept.
            dialog = BottomSheetDialog(ctx, com.example.inovativetranslator.R.style.SheetDialog)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A non-null view is a precondition; null throws here.
            dialog?.setContentView(view!!)
            dialog?.setCancelable(isCancelable)
            dialog?.setOnDismissListener {
                onDismissAction?.invoke()
            }
            // Restyling waits for show, when the sheet container view exists.
            dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // The container's parent turns transparent so only the content view's own
                // background draws.
                val sheetInternal: FrameLayout? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                (sheetInternal?.parent as View).setBackgroundColor(Color.TRANSPARENT)

                val behavior = BottomSheetBehavior.from(sheetInternal!!)
                // Full-screen peek height plus the expanded state opens the sheet fully rather
                // than at a partial peek.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        } ?: run {
            return null
        }
        return dialogUtility
    }


    /**
     * Same as the overload above except that no dismiss listener is attached.
     */
    fun setContentView(
        view: View?, isCancelable: Boolean, widthPercent: Float = 0.85f
    ): CustomBottomSheet? {

        context?.get()?.let { ctx ->
            dialog?.dismiss()
            dialog = BottomSheetDialog(ctx, com.example.inovativetranslator.R.style.SheetDialog)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view!!)
            dialog?.setCancelable(isCancelable)
            dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val sheetInternal: FrameLayout? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                (sheetInternal?.parent as View).setBackgroundColor(Color.TRANSPARENT)

                val behavior = BottomSheetBehavior.from(sheetInternal!!)
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }

        } ?: run {
            return null
        }

        return dialogUtility
    }

    /**
     * Shows the dialog only if one exists and is hidden; returns it, or null before
     * setContentView.
     */
    fun showDialog(): Dialog? {
        if (dialog != null && dialog?.isShowing == false) dialog?.let {
            if (!it.isShowing) it.show()
        }
        return dialog
    }

    /**
     * No-op when no dialog has been built.
     */
    fun updateContentView(newView: View) {
        dialog?.setContentView(newView)
    }

    /**
     * The dialog reference is kept, so showDialog can reopen it.
     */
    fun dismissDialog() {

        if (dialog != null && dialog?.isShowing == true) dialog?.dismiss()
    }
}
