/*
 * When run, sets the home fragment's view-model ad visibility to true.
 */
package com.example.inovativetranslator

class ShowRatingAdsAction(private val fragment: MyTranslatorHomeFragment): () -> Unit {

    override fun invoke() {
        fragment.mViewModel.setAdVisibility(true)
    }
}
