/*
 * Looks up a widget config by name and ad format through the repository and returns the result
 * untyped.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal suspend fun fetchConfigWidgetByFormat(
    repository: IKDataRepository,
    name: String,
    adFormat: IKAdFormat
): Any? {
    return repository.getConfigWidget(name, adFormat)
}
