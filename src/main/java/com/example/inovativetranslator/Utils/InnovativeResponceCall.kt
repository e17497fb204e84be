/*
 * Wraps two network lookups. callUrlAndParseResult blocks on an HttpURLConnection to a translate
 * endpoint and returns the joined translated segments. callUrlForDictionary builds a Retrofit
 * service through createDictionaryAPIService and hands the first dictionary entry, or null, to a
 * callback asynchronously. parseResult turns the translate endpoint's nested JSON array into plain
 * text. Both base URLs can be overridden through system properties.
 */
package com.example.inovativetranslator.Utils

import android.util.Log
import com.example.inovativetranslator.Databaseses.DictionaryAPIService
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object InnovativeResponceCall {

        /**
         * Runs the request on the calling thread, so on Android it cannot be called from the main
         * thread without a NetworkOnMainThreadException.
         */
        fun callUrlAndParseResult(
            str: String,
            inputCode: String?,
            outputLanguageCode: String?
        ): String? {
            // '&' becomes "^~^" and newlines become "~~" before URL-encoding. Both are turned
            // back into '&' and line separators below.
            val url =
                System.getProperty("translate.url", "https://translate.googleapis.com") + "/translate_a/single?" + "client=gtx&" + "sl=" + inputCode + "&tl=" + outputLanguageCode + "&dt=t&q=" + URLEncoder.encode(
                    str.trim().toString().replace("&", "^~^").replace("\n", "~~"),
                    StandardCharsets.UTF_8.toString()
                ) + "&ie=UTF-8&oe=UTF-8"
            // Stays empty if opening or reading the connection throws, so callers get "" rather
            // than null on failure.
            var responseString: String? = ""
            try {
                val obj = URL(
                    url
                )
                // The connection is wrapped by Firebase Performance so the request is traced; the
                // cast assumes an http or https URL.
                val con = FirebasePerfUrlConnection.instrument(obj.openConnection()) as HttpURLConnection
                con.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0"
                )
                con.inputStream.bufferedReader().use {
                    responseString = parseResult(it.readText())
                    responseString =
                        responseString!!.replace("~~", System.lineSeparator()).replace("^~^", "&")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return responseString
        }


        fun callUrlForDictionary(
            inputCode: String?,
            str: String,
            callback: (DictionaryAPIResponse?) -> Unit
        ) {
            Log.d("dictionary__", "onCreateView: call")
            val apiService = createDictionaryAPIService()
            Log.d("dictionary__", "onCreateView: call2")
            // enqueue runs the call in the background, and Retrofit on Android delivers these
            // callbacks on the main thread by default.
            apiService.getDictionaryEntry(inputCode, str).enqueue(object : Callback<List<DictionaryAPIResponse>> {
                override fun onResponse(
                    call: Call<List<DictionaryAPIResponse>>,
                    response: Response<List<DictionaryAPIResponse>>
                ) {
                    // A non-success status, an empty or missing body, or a network failure all end
                    // in callback(null), so callers only ever see one entry or null.
                    if (response.isSuccessful) {
                        Log.d("dictionary__", "onCreateView: complete")
                        val responseBody = response.body()
                        if (responseBody != null && responseBody.isNotEmpty()) {
                            // Only the first entry is passed on; any further entries in the list
                            // are dropped.
                            val dictionaryAPIResponse = responseBody[0]
                            callback(dictionaryAPIResponse)
                        } else {
                            callback(null)
                        }
                    } else {
                        // Handle API error
                        callback(null)
                    }
                }

                override fun onFailure(call: Call<List<DictionaryAPIResponse>>, t: Throwable) {
                    // Handle network failure
                    callback(null)
                    Log.d("dictionary__", "onCreateView: failed")
                }
            })
        }
        /**
         * A new Retrofit instance is built on every dictionary call; the base URL must end with a
         * slash or Retrofit throws.
         */
        fun createDictionaryAPIService(): DictionaryAPIService {
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("dictionary.url", "https://api.dictionaryapi.dev/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            Log.d("dictionary__", "onCreateView: crete api")
            return retrofit.create(DictionaryAPIService::class.java)
        }

        /**
         * Expects the first element to be an array of segments whose first item is the translated
         * text, e.g. [[["Hola","Hello"],[" mundo","world"]]] gives "Hola mundo". Any shape
         * mismatch stops parsing and returns whatever was gathered so far, possibly "".
         */
        fun parseResult(str: String): String {
            var outputString = ""
            try {
                val jsonArray = JSONArray(str)
                val jsonArray2 = jsonArray.get(0) as JSONArray
                for (i in 0 until jsonArray2.length()) {
                    val jsonArray3 = jsonArray2.get(i) as JSONArray
                    outputString += jsonArray3[0].toString()
                }
            } catch (_: Exception) {
            }
            return outputString
        }


}
