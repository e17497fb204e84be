package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getSDKFirstAd()
internal suspend fun sdkFirstAd(repository: IKDataRepository): Any? = repository.getSDKFirstAd()
