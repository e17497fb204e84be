package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

// Suspends on getConfigNCL(adFormat: IKAdFormat)
internal suspend fun configNclFormat(repository: IKDataRepository, adFormat: IKAdFormat): Any? = repository.getConfigNCL(adFormat)
