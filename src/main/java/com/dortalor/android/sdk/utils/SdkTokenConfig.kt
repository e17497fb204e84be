/*
 * Produces one text line giving the Adjust app token and environment, trimming surrounding
 * whitespace from the token first.
 */
package com.dortalor.android.sdk.utils

internal object SdkTokenConfig : () -> String {
    private fun buildTokenConfig(): String {
        val myT = "YOUR_ADJUST_APP_TOKEN".trim()
        val myE = "production"
        return "token = \"$myT\", environment = \"$myE\""
    }
    
    override fun invoke(): String = buildTokenConfig()
}
