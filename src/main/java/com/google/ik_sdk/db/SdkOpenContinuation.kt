package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKOpen()
internal suspend fun sdkOpen(repository: IKDataRepository): Any? = repository.getSDKOpen()
