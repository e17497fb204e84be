/*
 * Constant log text logged as the onHandleFx branch of the first-ad load begins.
 */
package com.google.ik_sdk.appopen

data object HandleFxStartLog : () -> String {
    override fun invoke(): String = "handleFx start"
}
