/*
 * Looks up a widget config by name through the repository and returns it untyped.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

internal suspend fun fetchConfigWidgetByName(repository: IKDataRepository, name: String): Any? {
    return repository.getConfigWidget(name)
}
