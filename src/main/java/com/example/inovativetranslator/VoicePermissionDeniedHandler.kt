/*
 * Reacts to a denied voice permission by asking the fragment to request it again and showing a
 * short toast with the localized permission_denied string.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast

class VoicePermissionDeniedHandler(private val fragment: MyTranslatorHomeFragment) :
    (Activity) -> Unit {
    override fun invoke(it: Activity) {
        onPermissionDenied(it)
    }

    private fun onPermissionDenied(it: Activity) {
        fragment.requestForPermissionVoice()
        Toast.makeText(
            it,
            fragment.getString(R.string.permission_denied),
            Toast.LENGTH_SHORT
        ).show()
    }
}
