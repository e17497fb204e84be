/*
 * Lists supported languages for the phrasebook. The adapter starts with an empty list and is
 * refilled each time the view model's LiveData emits. The toolbar's navigation button returns to
 * the previous screen.
 */
package com.example.inovativetranslator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.View.adapters.supportedLangugeAdapter
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import com.example.inovativetranslator.databinding.FragmentPharaseSupportLanguageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phrasebook's language list. Argument type 1 picks the input language, 2 the output language;
 * the adapter saves the tapped dialect ("inputText" / "outputText") and goes back.
 */
class PharaseSupportLanguageFragment : Fragment() {
    private lateinit var binding: FragmentPharaseSupportLanguageBinding
    val mViewModel: PharasesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPharaseSupportLanguageBinding.inflate(inflater, container, false)
        // Falls back to 1 when there are no arguments or the key is absent.
        val type = arguments?.getInt("type", 1) ?: 1
        // Also receives AppConstant.map and the hosting activity along with the type.
        val adapter = supportedLangugeAdapter(mutableListOf(), AppConstant.map, type, activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. Each emission
        // replaces the adapter's data with a mutable copy.
        mViewModel.getAllSupportedLanguages().observe(viewLifecycleOwner) { adapter.setFilterData(it.toMutableList()) }
        return binding.root
    }
}
