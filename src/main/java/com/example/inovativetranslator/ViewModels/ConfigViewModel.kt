/*
 * Exposes ConfigRepository's remote config values and the ad state shared in AppClass to the UI.
 * Fetching starts when the view model is created and can be started again with init(). The getters
 * read the repository on each access, so they return whatever the fetch has stored so far.
 */
package com.example.inovativetranslator.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.inovativetranslator.Databaseses.AppClass
import com.example.inovativetranslator.Repositories.ConfigRepository
import com.example.inovativetranslator.models.nativeConfig

class ConfigViewModel(var dataRepo: ConfigRepository) : ViewModel() {
    init {
        dataRepo.getAllRemoteValues()
    }

    val adVisibility: LiveData<Boolean> = AppClass._adVisibility

    fun init() {
        dataRepo.getAllRemoteValues()
    }

    val configs: nativeConfig get() {
        return dataRepo.nativeConfig

    }

    fun reloadNativeLanguage(): String {
        return dataRepo.reloadNativeLanguage
    }

    val isCheckOpenOnboard: Boolean get() {
        return dataRepo.isCheckOpenOnboard
    }

    fun isCheckOpenFirstLanguage(): Boolean {
        return dataRepo.isCheckOpenFirstLanguage
    }


    val languages: LiveData<List<String>> get() {
        return dataRepo._languages
    }


    fun interShow() {
        dataRepo.interShow()
    }

    fun interFailToLoad(cause: String) {
        Log.d("ConfigViewModel", "interstitial failed: $cause")
    }

    /**
     * Returns true when repeat interstitials are disallowed and one has already shown, or when
     * interstitials after the app-open ad are disallowed and that ad has shown.
     */
    fun shouldInterAvoid(): Boolean {
        return (dataRepo.avoid_policy_repeating_inter && dataRepo.isInterShow) || (dataRepo.avoid_policy_openad_inter && AppClass.isAppOpenShown)
    }

    /**
     * This writes AppClass's shared LiveData, so observers of adVisibility in any ConfigViewModel
     * see the change. LiveData only allows setting value from the main thread.
     */
    fun setAdVisibility(adVisibility: Boolean) {
        AppClass._adVisibility.value = adVisibility
    }

}
