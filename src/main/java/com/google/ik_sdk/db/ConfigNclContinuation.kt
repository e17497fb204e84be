package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Suspends on getConfigNCL()
internal suspend fun configNcl(repository: IKDataRepository): Any? = repository.getConfigNCL()
