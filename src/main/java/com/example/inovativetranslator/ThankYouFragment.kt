/*
 * Shows a fixed thank-you layout and replaces back navigation on this screen with finishing the
 * hosting activity.
 */
package com.example.inovativetranslator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.databinding.FragmentThankYouBinding

/** The screen home's back press leaves for (action_myTranslatorHomeFragment_to_thankYouFragment); back closes the app. */
class ThankYouFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The handler is registered against the view lifecycle owner, so it is removed once this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
        return FragmentThankYouBinding.inflate(inflater, container, false).root
    }
}
