package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.IKSdkConstants
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import org.junit.Assert.assertNull
import org.junit.Test

/** The SDK's encrypted backup constants are not decoded: they read as nothing. */
class SDKDataHolderTest {
    @Test
    fun encryptedBackupConstantReadsAsNothing() {
        assertNull(SDKDataHolder.getObjectSdk(IKSdkConstants.BACKUP_OPEN, IKSdkBackupAdDto::class.java))
        assertNull(SDKDataHolder.getObjectSdk(IKSdkConstants.BACKUP_BANNER, IKSdkBackupAdDto::class.java))
    }
}
