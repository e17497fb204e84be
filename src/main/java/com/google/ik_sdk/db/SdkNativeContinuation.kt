package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKNative()
internal suspend fun sdkNative(repository: IKDataRepository): Any? = repository.getSDKNative()
