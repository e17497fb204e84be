package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigOpen()
internal suspend fun configOpen(repository: IKDataRepository): Any? = repository.getConfigOpen()
