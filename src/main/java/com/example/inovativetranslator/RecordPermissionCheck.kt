/*
 * Gates navigation to the talking-translator screen on the RECORD_AUDIO permission: when granted
 * it navigates from the conversation destination, otherwise it asks the fragment to request the
 * permission.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

class RecordPermissionCheck(private val fregment: MyConversationFregment) : (Activity) -> Unit {
    
    override fun invoke(activity: Activity) {
        checkPermissionAndNavigate(activity)
    }

    private fun checkPermissionAndNavigate(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            // Navigating only from this destination avoids the navigation error raised when the
            // action is not defined for whatever destination is current.
            if (fregment.findNavController().currentDestination?.id == R.id.myConversationFregment) {
                fregment.findNavController().navigate(R.id.action_myConversationFregment_to_takingTranslaterFragment)
            }
        } else {
            fregment.requestForPermissionVoice()
        }
    }
}
