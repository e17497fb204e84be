/*
 * Holds app settings read from Firebase Remote Config, plus flags shared across screens.
 * getAllRemoteValues fetches and activates the config once, then fills nativeConfig from JSON and
 * publishes the language list through _languages. It also copies four more keys into plain fields.
 * Until that completion callback runs, every field keeps its default. interShow flips isInterShow
 * on each call and clears AppClass.isAppOpenShown.
 */
package com.example.inovativetranslator.Repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.inovativetranslator.Databaseses.AppClass
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.models.nativeConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.json.JSONObject

class ConfigRepository(
    val context: Context,
    val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    /**
     * Starts as an empty list and is replaced, not added to, on each successful fetch.
     */
    val _languages: MutableLiveData<List<String>> = MutableLiveData(emptyList()) // Mutable LiveData
    var nativeConfig: nativeConfig = nativeConfig()
    var reloadNativeLanguage = ""
    var isIdsFetch = false
    var isCheckOpenOnboard =  false
    var avoid_policy_repeating_inter = false
    var avoid_policy_openad_inter = false
    var isCheckOpenFirstLanguage = false
    var isInterShow = false

    /**
     * Expects an object with a languages array, so {"languages":["en","fr"]} gives [en, fr]. A
     * missing key or malformed text yields an empty list.
     */
    private fun parseLanguagesJson(json: String): List<String> {
        return try {
            val jsonObject = JSONObject(json)
            val languagesArray = jsonObject.getJSONArray("languages")
            languagesArray.length().let { length ->
                List(length) { index -> languagesArray.getString(index) }
            }
        } catch (e: Exception) {
            println("Error parsing JSON: ${e.message}")
            emptyList()
        }
    }

    fun getAllRemoteValues() {
        if (NetworkCheck.isNetworkAvailable(context) && !isIdsFetch) {

            // Set before the asynchronous request starts, so later calls skip the fetch even if
            // this one fails. Calls made while offline return without setting it, so a later call
            // can still fetch.
            isIdsFetch = true
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    Log.d("nativeIDs_", "getAllRemoteValues Native Ad Ids")
                    val nativeAdIds = firebaseRemoteConfig.getValue("test_ui_native").asString()
                    try {
                        Log.d("nativeIDs_", "getAllRemoteValues Native Ad Ids : $nativeAdIds")
                        // The target class is taken from the current nativeConfig instance. If
                        // parsing throws, the previous value is kept.
                        nativeConfig = Gson().fromJson(nativeAdIds, nativeConfig::class.java)
                        Log.d("nativeIDs_", "getAllRemoteValues Native Ad Ids : $nativeConfig")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Ads_", "Failed to parse JSON", e)
                    }

                    try {
                        Log.d("nativeIDs_", "getAllRemoteValues Native Ad Ids : $nativeAdIds")
                        val remoteLanguages =
                            firebaseRemoteConfig.getString("languages") // Fetch into a temporary variable
                        val newLanguages = parseLanguagesJson(remoteLanguages)
                        // parseLanguagesJson catches its own errors, so a bad remote value
                        // publishes an empty list instead of reaching the catch below.
                        _languages.value = newLanguages // Update LiveData
                        Log.d("newLanguages", "getAllRemoteValues newLanguages Ad Ids : $newLanguages")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Ads_", "Failed to parse JSON", e)
                    }

                    // When a key is not set remotely, these getters return the Remote Config
                    // default for that key.
                    reloadNativeLanguage = firebaseRemoteConfig.getString("Reload_Native_Language")
                    isCheckOpenOnboard = firebaseRemoteConfig.getBoolean("isCheckOpenOnboard")
                    isCheckOpenFirstLanguage =
                        firebaseRemoteConfig.getBoolean("isCheckOpenFirstLanguage")
                    avoid_policy_repeating_inter =
                        firebaseRemoteConfig.getBoolean("avoid_policy_repeating_inter")
                    avoid_policy_openad_inter =
                        firebaseRemoteConfig.getBoolean("avoid_policy_openad_inter")

                } else {
                    Log.e("Ads_", "Failed to fetch remote config")
                }
            }
        }
    }

    /**
     * Each call flips isInterShow, so two calls bring it back to where it started. Every call also
     * clears AppClass.isAppOpenShown.
     */
    fun interShow() {
        if (isInterShow) {
            isInterShow = false
        } else {
            isInterShow = true
        }
        AppClass.isAppOpenShown = false
    }

}
