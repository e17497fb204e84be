/*
 * Starts the Play update flow, using the fragment's update type and request code 123, only when
 * the received info reports UPDATE_AVAILABLE; any other availability state is ignored.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateFlowStarter(
    private val fragment: MyTranslatorHomeFragment,
    private val activity: Activity
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo){
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d("update__", "checkForUpadate: update")
            fragment.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                fragment.updateType,
                activity,
                123
            )
        }
    }

}
