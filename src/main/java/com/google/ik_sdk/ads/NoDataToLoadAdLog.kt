package com.google.ik_sdk.ads

/**
 * Function object that returns a fixed log line for the NO_DATA_TO_LOAD_AD error.
 */
internal object NoDataToLoadAdLog : () -> String {
    override fun invoke(): String = "error NO_DATA_TO_LOAD_AD"
}
