package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKNativeFullScreen()
internal suspend fun sdkNativeFullScreen(repository: IKDataRepository): Any? = repository.getSDKNativeFullScreen()
