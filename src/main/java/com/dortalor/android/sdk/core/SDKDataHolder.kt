package com.dortalor.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns the JSON that remote config, the settings and the Room columns carry into the SDK's
 * objects and back, through Gson. Text that is not such JSON (an empty value, or one of the SDK's
 * encrypted constants such as IKSdkConstants.BACKUP_*, which are not decoded here) reads as null.
 */
object SDKDataHolder {
    private val gson = Gson()

    private fun <T> parse(json: String?, type: Type): T? =
        if (json.isNullOrBlank()) null else runCatching { gson.fromJson<T>(json, type) }.getOrNull()

    /** Reads a remote-config or settings value. */
    fun <T> getObjectSdk(json: String?, type: Type): T? = parse(json, type)

    fun <T> getObjectSdk(json: String?, clazz: Class<T>): T? = parse(json, clazz)

    fun <T> getObject(json: String?, type: Type): T? = parse(json, type)

    fun <T> getObject(json: String?, clazz: Class<T>): T? = parse(json, clazz)

    /** Writes a Room column. */
    fun encryptObjectDb(value: Any?, type: Type): String? = gson.toJson(value, type)

    /** Reads a Room column written by encryptObjectDb. */
    fun <T> getObjectDb(value: String?, type: Type): T? = parse(value, type)

    fun <T> getObjectDb(value: String?, clazz: Class<T>): T? = parse(value, clazz)

    /**
     * Keys of the loading-ad screen's intent extra and custom-native values. The SDK hides them as
     * encrypted constants, which are not decoded here: they read as nothing.
     */
    object FFun {
        const val actCLNKey: String = ""
        const val cTtKeyC: String = ""
        const val cBdKeyC: String = ""
        const val cImKeyC: String = ""
        const val cBtTtKeyC: String = ""
    }
}
