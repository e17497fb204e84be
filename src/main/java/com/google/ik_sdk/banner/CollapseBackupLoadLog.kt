/*
 * Returns a constant message marking the collapse flow's backup load, through the shared instance.
 */
package com.google.ik_sdk.banner

class CollapseBackupLoadLog : () -> Any {
    override fun invoke(): Any = "showAdsCollapse_ loadAndShowBackupAd"
    companion object { val instance = CollapseBackupLoadLog() }
}
