/*
 * Reacts to a denied permission by asking the fragment to request permission again and showing a
 * short "Permission denied" toast.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast

class PermissionDeniedRequester(private val fragment: MyTranslatorHomeFragment) :
    (Activity) -> Unit {

    override fun invoke(it: Activity) {
        onPermissionDenied(it)
    }

    private fun onPermissionDenied(it: Activity) {
        fragment.requestForPermission()
        Toast.makeText(it, "Permission denied", Toast.LENGTH_SHORT).show()

    }
}
