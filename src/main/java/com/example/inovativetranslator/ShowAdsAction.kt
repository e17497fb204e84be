/*
 * When invoked, tells the home fragment's view model to make ads visible.
 */
package com.example.inovativetranslator

class ShowAdsAction(private val fragment: MyTranslatorHomeFragment): () -> Unit {

    override fun invoke() {
        fragment.mViewModel.setAdVisibility(true)
    }
}
