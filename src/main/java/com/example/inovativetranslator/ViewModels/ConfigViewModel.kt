package com.example.inovativetranslator.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.inovativetranslator.Databaseses.AppClass
import com.example.inovativetranslator.Repositories.ConfigRepository
import com.example.inovativetranslator.models.nativeConfig

class ConfigViewModel(var dataRepo: ConfigRepository) : ViewModel() {
    /**
     * Remote values are fetched once on creation. init() repeats the fetch on demand.
     */
    init {
        dataRepo.getAllRemoteValues()
    }

    /**
     * This LiveData is shared through AppClass, so every holder sees the same visibility.
     */
    val adVisibility: LiveData<Boolean> = AppClass.get_adVisibility()

    fun init() {
        dataRepo.getAllRemoteValues()
    }

    fun getConfigs(): nativeConfig {
        return dataRepo.nativeConfig

    }

    fun reloadNativeLanguage(): String {
        return dataRepo.reloadNativeLanguage
    }

    fun isCheckOpenOnboard(): Boolean {
        return dataRepo.isCheckOpenOnboard
    }

    fun isCheckOpenFirstLanguage(): Boolean {
        return dataRepo.isCheckOpenFirstLanguage
    }


    fun getLanguages(): LiveData<List<String>> {
        return dataRepo.get_languages()
    }


    fun interShow() {
        dataRepo.interShow()
    }

    /**
     * The inter is skipped when a policy is on and its condition holds: an inter already shown, or
     * an app-open ad shown.
     */
    fun shouldInterAvoid(): Boolean {
        return (dataRepo.avoid_policy_repeating_inter && dataRepo.isInterShow) || (dataRepo.avoid_policy_openad_inter && AppClass.isAppOpenShown())
    }

    fun setAdVisibility(adVisibility: Boolean) {
        // Setting value directly requires the main thread.
        AppClass.get_adVisibility().value = adVisibility
    }

}
