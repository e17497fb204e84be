/*
 * Runs when voice permission is denied: it invokes the fragment's requestForPermissionVoice
 * callback, then shows a short permission-denied toast.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast

class PermissionDeniedAction(private val fragment: MyConversationFregment): (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        fragment.requestForPermissionVoice.invoke()
        Toast.makeText(activity, fragment.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
    }
}
