/*
 * When the watched view gains focus, the voice, speak and copy controls become GONE and the
 * translate button becomes INVISIBLE, so it keeps its layout space. Losing focus leaves every view
 * as it was.
 */
package com.example.inovativetranslator

import android.view.View

class FocusChangeListener(private val fragment: MyTranslateFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.voiceInput.visibility = View.GONE
            fragment.binding.speakIcon1.visibility = View.GONE
            fragment.binding.copy1.visibility = View.GONE
            fragment.binding.translateBtn.visibility = View.INVISIBLE
        }
    }
}
