package com.example.inovativetranslator.Utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Key-value store over the app's default SharedPreferences. Objects and lists of objects are kept
 * as Gson JSON strings.
 */
class TinyDB(context: Context?) {
    private val preferences: SharedPreferences =
        context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        /** Null without a context; every instance reads and writes the same preferences. */
        fun getInstance(context: Context?): TinyDB? = context?.let { TinyDB(it) }
    }

    fun getString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /** Null when nothing is stored under the key. */
    fun <T> getObject(key: String, classOfT: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, classOfT) }

    fun putObject(key: String, value: Any?) = putString(key, gson.toJson(value))

    /** An empty list when nothing is stored under the key. */
    fun <T> getListObject(key: String, classOfT: Class<T>): ArrayList<T> {
        val json = preferences.getString(key, null) ?: return ArrayList()
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, classOfT).type)
    }

    fun putListObject(key: String, list: List<Any?>) = putString(key, gson.toJson(list))
}
