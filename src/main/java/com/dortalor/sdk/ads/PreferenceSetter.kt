/*
 * Has the shape of a DataStore edit transform: when invoked, it stores the given string under the
 * given key and replaces any earlier value.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceSetter(private val key: Preferences.Key<String>, private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[key] = value
    }
}
