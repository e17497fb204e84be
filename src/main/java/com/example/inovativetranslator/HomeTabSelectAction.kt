/*
 * Restores the home screen state as a no-argument callback: it turns ad visibility back on and
 * selects the home item in the bottom bar.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding

class HomeTabSelectAction(
    private val fragment: MyTranslatorHomeFragment,
    private val binding: FragmentMyTranslatorHomeBinding

    ) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.setAdVisibility(true)
        binding.bottomBar.selectedItemId = R.id.navHome
    }
}
