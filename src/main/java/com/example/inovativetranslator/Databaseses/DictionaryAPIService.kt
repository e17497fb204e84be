/*
 * Retrofit description of one dictionary lookup. For example, getDictionaryEntry("en", "hello")
 * builds a GET to api/v1/entries/en/hello relative to the base URL and returns a Call that has not
 * run yet.
 */
package com.example.inovativetranslator.Databaseses

import androidx.annotation.Keep
import com.example.inovativetranslator.models.DictionaryAPIResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface DictionaryAPIService {

    @GET("api/v1/entries/{inputCode}/{str}")
    fun getDictionaryEntry(@Path("inputCode") inputCode: String?, @Path("str") str: String): Call<List<DictionaryAPIResponse>>

}
