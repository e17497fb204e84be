/*
 * Supplies a message with IKDataCoreManager's debug flag, read fresh on each invocation.
 */
package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.core.IKDataCoreManager

internal class BdmValueLogger : Function0<String> {
    override fun invoke() = "bdm value=" + IKDataCoreManager.isEnableDebug()
}
