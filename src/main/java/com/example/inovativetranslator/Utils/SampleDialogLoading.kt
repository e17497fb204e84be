/*
 * Shows a non-cancellable loading layout over a transparent window. The binding exists only
 * between onCreateView and onDestroyView, so setVisibility does nothing outside that span.
 */
package com.example.inovativetranslator.Utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.inovativetranslator.databinding.DialogLoadingBinding

/**
 * The full-screen loading dialog shown while an interstitial loads.
 */
class SampleDialogLoading : DialogFragment() {
    private var binding: DialogLoadingBinding? = null

    companion object {
        fun newInstance() = SampleDialogLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        // A DialogFragment's dialog already exists when onCreateView runs, so its window can be
        // styled here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DialogLoadingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /** Shows once; a second call while it is added or the state is saved does nothing. */
    fun show(manager: FragmentManager) {
        if (isAdded || manager.isStateSaved) return
        show(manager, "SampleDialogLoading")
    }

    fun closeDialogNow() {
        // Allowing state loss lets the dialog close even after the activity has saved its state.
        // When the fragment is not added, nothing happens.
        if (isAdded) dismissAllowingStateLoss()
    }

    fun setVisibility(visibility: Int) {
        binding?.root?.visibility = visibility
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
