/*
 * Wraps Firebase Remote Config in a singleton. initFirebase initializes the Firebase app and the
 * preference store, then sets the fetch settings; it initializes the app before the lazy remote
 * config instance is first read. fetchRemoteData fetches and activates the config, then passes the
 * task result to the registered complete listeners. fetConfigUpdated subscribes to real-time
 * updates and forwards them to the update listeners. After each completed fetch, remoteConfigData
 * is serialized with Gson and saved through IKRemoteDataStore on an IO coroutine.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object IKFirebaseRemote {

    //remote config
    private val mRemoteConfig: FirebaseRemoteConfig? by lazy {
        Firebase.remoteConfig
    }

    private val REMOTE_CONFIG_DATA = "ik_remote_config_data"

    val remoteConfig get() = mRemoteConfig
    /**
     * Readable from outside but replaced only inside this object; its Gson JSON is what gets saved
     * after each completed fetch.
     */
    var remoteConfigData = hashMapOf<String, IKRmConfigValue>()
        private set

    //remote config callback
    private val listUpdateCallback = arrayListOf<ConfigUpdateListener>()
    private val listCallback = arrayListOf<IKFirebaseRemoteConfigListener>()

    //region Private Func

    // A failing listener stops notification of the remaining ones
    private fun onUpdateRemoteConfig(configUpdate: ConfigUpdate) {
        try {
            listUpdateCallback.forEach { it.onUpdate(configUpdate) }
        } catch (e: Exception) {
        }
    }

    /**
     * The save below sits outside the try, so it still runs when a listener throws and the
     * remaining listeners are skipped.
     */
    private fun onFetchComplete(task: Task<Boolean>) {
        try {
            listCallback.forEach { it.onComplete(task) }
        } catch (e: Exception) {
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Serialization or storage failures are swallowed here and never reach the caller.
            runCatching {
                val json = Gson().toJson(remoteConfigData)
                IKRemoteDataStore.putString(REMOTE_CONFIG_DATA, json)
            }
        }
    }

    private fun onFetchError(e: Exception) {
        try {
            listCallback.forEach { it.onError(e) }
        } catch (e1: Exception) {
        }
    }

    //endregion

    //region Public Func

    fun initFirebase(context: Context) {
        runCatching { FirebaseApp.initializeApp(context.applicationContext) }
        IKRemoteDataStoreCore.create(context.applicationContext)
        mRemoteConfig?.setConfigSettingsAsync(remoteConfigSettings {
            // 5 * 60 = 300 seconds must pass between fetches, and each fetch gives up after 30
            // seconds.
            minimumFetchIntervalInSeconds = 5 * 60
            fetchTimeoutInSeconds = 30
        })
    }

    /* Firebase remote config */

    fun addConfigUpdateListener(callback: ConfigUpdateListener) {
        // No duplicate check here, unlike addCompleteListener, so a listener added twice receives
        // each update twice.
        listUpdateCallback.add(callback)
    }

    fun removeConfigUpdateListener(callback: ConfigUpdateListener) {
        runCatching { listUpdateCallback.remove(callback) }
    }

    fun addCompleteListener(callback: IKFirebaseRemoteConfigListener) {
        // The contains check keeps each complete listener in the list at most once.
        if (!listCallback.contains(callback)) listCallback.add(callback)
    }

    fun removeCompleteListener(callback: IKFirebaseRemoteConfigListener) {
        if (listCallback.contains(callback)) runCatching { listCallback.remove(callback) }
    }

    fun fetConfigUpdated() {
        // Each call registers another Firebase listener, so calling this twice forwards every
        // update twice; update errors are ignored.
        mRemoteConfig?.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                onUpdateRemoteConfig(configUpdate)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    suspend fun fetchRemoteData() {
        withContext(Dispatchers.Default) {
            // fetchAndActivate is asynchronous, so this block only attaches listeners and returns
            // without waiting for the fetch. On failure both listeners fire: onComplete receives
            // the failed task and onError receives its exception.
            val task = mRemoteConfig?.fetchAndActivate()
            task?.addOnCompleteListener { task ->
                onFetchComplete(task)

            }?.addOnFailureListener { onFetchError(it) }
        }
    }
    //endregion
}
