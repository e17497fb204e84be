/*
 * Turns the SDK's bundled XML defaults into a JSONObject by parsing the ik_sdk_config resource
 * with the Remote Config defaults parser and building a config container from them.
 */
package com.google.ik_sdk.remote

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.dortalor.android.sdk.R
import org.json.JSONException
import org.json.JSONObject

internal class LoadDefaultConfig(private val context: Context) {

    suspend operator fun invoke(): JSONObject? {
        var json: JSONObject? = null
        val deafults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config)
        val configBuilder = ConfigContainer.newBuilder().apply {
            replaceConfigsWith(deafults)
        }
        // A JSONException while building leaves json null, so callers must handle a null result.
        try {
            json = configBuilder.build().configs
        } catch (e: JSONException) {
            // defaults could not be turned into a container, fall back to null
        }
        return json
    }

}
