package com.google.ik_sdk.banner

/**
 * A lazily built fixed log text for a backup network ad that was shown.
 */
object ShowAdNetworkBackupShowedMessage : Function0<Any> {
    override fun invoke(): Any {
        return "showAdNetworkBackup_ onAdShowed"
    }
}
