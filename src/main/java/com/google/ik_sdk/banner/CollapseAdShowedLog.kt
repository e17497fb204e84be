/*
 * Returns a constant collapse-show success message string, through one shared companion instance.
 */
package com.google.ik_sdk.banner

class CollapseAdShowedLog : () -> Any {
    override fun invoke(): Any = "showAdsCollapse_ onAdShowed"
    companion object { val instance = CollapseAdShowedLog() }
}
