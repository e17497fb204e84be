package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKMREC()
internal suspend fun sdkMrec(repository: IKDataRepository): Any? = repository.getSDKMREC()
