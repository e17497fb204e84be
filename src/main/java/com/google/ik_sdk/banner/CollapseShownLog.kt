/*
 * Returns the same text as CollapseAdShowedLog, through its own shared companion instance.
 */
package com.google.ik_sdk.banner

class CollapseShownLog : () -> Any {
    override fun invoke(): Any = "showAdsCollapse_ onAdShowed"
    companion object { val instance = CollapseShownLog() }
}
