/*
 * Returns the fixed failure text for NO_SCREEN_ID_AD.
 */
package com.google.ik_sdk.loader

object NoScreenIdFailMessage : () -> String {
    override fun invoke(): String = "fail NO_SCREEN_ID_AD"
}
