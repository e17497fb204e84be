/*
 * Supplies the log text newDataUpdate=true or newDataUpdate=false from the flag captured at
 * construction.
 */
package com.google.ik_sdk.remote

class NewDataUpdateLog(
    private val isNewData: Boolean,
) : () -> String {

    override fun invoke(): String = buildString {
        append("newDataUpdate").append("=").append(isNewData)
    }
}
