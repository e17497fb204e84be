/*
 * Keeps the user's chosen source and destination languages and two short recent-language lists in
 * TinyDB. The chosen languages are stored as single objects under the keys FromTranslate and
 * ToTranslate. The recent lists are stored as object lists under recentList and
 * recentDistinationList. Each recent-list setter reads the stored list through its getter, changes
 * it in memory and writes the whole list back.
 */
package com.example.inovativetranslator.Repositories

import android.util.Log

import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass

import java.util.ArrayList

class languageRepo(val tinyDB: TinyDB) {

// to store selected source and destination languages
        fun saveCountry(type:Int,country: CountryNamesClass) {
            // type = 2 for the destination language, anything else for the source language
            var key=if (type==2){
                "ToTranslate"
            }else{
                "FromTranslate"
            }
            tinyDB.putObject(key, country)
            Log.d("YourRepository", "Saved country: ${country.countryName} with key: $key")
        }

        fun getCountrySelectedByType(type: Int): CountryNamesClass? {
            var key = if (type == 2) {
                "ToTranslate"
            } else {
                "FromTranslate"
            }
            // The result is nullable, so callers must handle a language that was never saved under
            // that key.
            return tinyDB.getObject(key, CountryNamesClass::class.java)
        }
    //for recent list of languages it will contain last 4 entries
        suspend fun setRecentList(recentLanguage:CountryNamesClass){
            val rec = getRecentList()
            // Duplicates are matched by countryCode only, and an existing entry stays where it is
            // instead of moving to the end, with nothing written back.
            if(rec.any { it.countryCode == recentLanguage.countryCode}){
                return
            }else if(rec.size < 4){
                rec.add(recentLanguage)
            }else {
                // Drops the oldest entry at index 0 so the list stays at four; for example,
                // [A,B,C,D] plus E becomes [B,C,D,E].
                rec.removeAt(0)
                rec.add(recentLanguage)
            }
            tinyDB.putListObject("recentList",rec)
    }

    // for recent ditination list of languages it will contain last 4 entries
    suspend fun setRecentDistinationList(recentLanguage:CountryNamesClass){
        // Same rules as setRecentList but under its own key, so the source and destination
        // histories never mix.
        val recDi = getRecentDistinationList()
        if(recDi.any{it.countryCode == recentLanguage.countryCode}) {
            return
        }else if (recDi.size < 4){
            recDi.add(recentLanguage)
        }else {
            recDi.removeAt(0)
            recDi.add(recentLanguage)
        }
        tinyDB.putListObject("recentDistinationList",recDi)
    }

     suspend fun getRecentList(): ArrayList<CountryNamesClass> {
        return tinyDB.getListObject("recentList", CountryNamesClass::class.java)
    }

    suspend fun getRecentDistinationList():ArrayList<CountryNamesClass> {
           return tinyDB.getListObject("recentDistinationList", CountryNamesClass::class.java)
        }

    fun getCountryByType(type: Int): CountryNamesClass? {
        // Here type 1 selects ToTranslate and any other value selects FromTranslate, whereas
        // saveCountry and getCountrySelectedByType use type 2 for ToTranslate, so passing 2 here
        // reads the source language.
        var key = if (type == 1) {
            "ToTranslate"
        } else {
            "FromTranslate"
        }
        return tinyDB.getObject(key, CountryNamesClass::class.java)
    }

}
