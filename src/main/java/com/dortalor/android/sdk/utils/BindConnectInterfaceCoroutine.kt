/*
 * Binds to a service in another package, but only when the package holding IKSdkConnectInterface
 * is reported installed. The bind goes through the shared SdkF.connection with BIND_AUTO_CREATE,
 * and runCatching swallows any failure from the check or the bind.
 */
package com.dortalor.android.sdk.utils

import android.content.Context
import android.content.Intent
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.SdkF

private fun bindConnectInterfaceCoroutine(context: Context) {
    kotlin.runCatching {
        // The Java package of the class is used as the package name; if it is null, the comparison
        // with true fails and nothing binds.
        if (IKSdkConnectInterface::class.java.`package`?.let {
                IKSdkUtilsCore.isPackageInstalled(
                    packageName = it.name,
                    packageManager = context.packageManager
                )
            } == true) {
            val intent =
                Intent("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface").apply {
                    setPackage("com.dortalor.android.sdk.ik_log")
                }
            context.bindService(
                intent,
                SdkF.connection,
                Context.BIND_AUTO_CREATE
            )
        }
    }
}
