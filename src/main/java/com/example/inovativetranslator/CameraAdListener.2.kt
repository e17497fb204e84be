/*
 * Opens the camera screen from the home fragment once an interstitial ad finishes. After a
 * dismissal it navigates directly. If the ad fails to show, it hands a NavigateToCamera action to
 * isAlive instead.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

    class CameraAdListener(private val fragment: MyTranslatorHomeFragment):IKShowAdListener {
        override fun onAdsDismiss() {
            try {
                // Navigates only while the home fragment is still the current destination, so the
                // action id resolves. Any exception from the controller lookup or from navigate is
                // caught and ignored.
                fragment.findNavController().currentDestination?.let { cd ->
                    if (cd.id == R.id.myTranslatorHomeFragment) {
                        fragment.findNavController().navigate(
                            R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment2
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun onAdsShowFail(error: IKAdError) {
            // This path relies on NavigateToCamera, which makes the same destination check.
            fragment.isAlive(NavigateToCamera(fragment))
        }

    }
