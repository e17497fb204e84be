/*
 * Every edit of the translate fragment's input field resets which controls are visible, and only
 * onTextChanged acts. While there is text, the clear and translate buttons show and the voice,
 * speak, copy and peastIcon views hide. Once the field is empty, the translated result and divider
 * hide, voiceInput1 returns, and peastIcon comes back only if the clipboard holds non-blank text.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.inovativetranslator.Utils.getClipboard

class InputTextWatcher(private val fragment: MyTranslateFragment, private val activity: Activity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val sInput: String = fragment.binding.translateFromET.text.toString()
        fragment.binding.clearBtn.visibility = View.VISIBLE
        fragment.binding.translateBtn.visibility = View.VISIBLE
        fragment.binding.voiceInput.visibility = View.GONE
        fragment.binding.peastIcon.visibility = View.GONE
        fragment.binding.speakIcon1.visibility = View.GONE
        fragment.binding.copy1.visibility = View.GONE
        fragment.binding.voiceInput1.visibility = View.GONE
        fragment.binding.peastIcon.visibility = View.GONE

        // Empty input replaces the state set above. Several views are assigned twice in this
        // branch and only the last assignment counts, so speakIcon1 and copy1 end GONE and
        // voiceInput1 ends VISIBLE.
        if (sInput == "") {
            fragment.binding.translatedRL.visibility = View.GONE
            fragment.binding.divider.visibility = View.GONE
            fragment.binding.clearBtn.visibility = View.GONE
            fragment.binding.translateBtn.visibility = View.INVISIBLE
            fragment.binding.speakIcon1.visibility = View.VISIBLE
            fragment.binding.copy1.visibility = View.VISIBLE
            fragment.binding.voiceInput1.visibility = View.VISIBLE
            fragment.binding.speakIcon1.visibility = View.GONE
            // The clipboard value is trimmed first, so clipboard text made only of whitespace
            // leaves peastIcon hidden.
            val sClipboard = getClipboard(activity).toString().trim()
            if (sClipboard.isNotEmpty()) {
                fragment.binding.peastIcon.visibility = View.VISIBLE
            }
            fragment.binding.copy1.visibility = View.GONE
            // Clearing the input also resets favariteIcon to the favarite_icon drawable.
            fragment.binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
