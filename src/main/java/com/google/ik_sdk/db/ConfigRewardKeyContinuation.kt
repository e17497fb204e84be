package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigReward(key: String)
internal suspend fun configRewardKey(repository: IKDataRepository, key: String): Any? = repository.getConfigReward(key)
