package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigInter(key: String)
internal suspend fun configInter(repository: IKDataRepository, key: String): Any? = repository.getConfigInter(key)
