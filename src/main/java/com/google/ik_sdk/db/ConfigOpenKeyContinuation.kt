package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigOpen(key: String)
internal suspend fun configOpenKey(repository: IKDataRepository, key: String): Any? = repository.getConfigOpen(key)
