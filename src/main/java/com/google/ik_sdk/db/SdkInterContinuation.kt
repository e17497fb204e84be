package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKInter()
internal suspend fun sdkInter(repository: IKDataRepository): Any? = repository.getSDKInter()
