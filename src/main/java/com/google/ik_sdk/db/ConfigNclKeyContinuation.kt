package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigNCL(key: String)
internal suspend fun configNclKey(repository: IKDataRepository, key: String): Any? = repository.getConfigNCL(key)
