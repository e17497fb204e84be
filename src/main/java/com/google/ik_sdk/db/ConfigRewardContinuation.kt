package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigReward()
internal suspend fun configReward(repository: IKDataRepository): Any? = repository.getConfigReward()
