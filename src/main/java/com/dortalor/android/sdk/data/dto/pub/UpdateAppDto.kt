package com.dortalor.android.sdk.data.dto.pub

/** The update_app_config remote value: installs below minVersionCode must update. */
data class UpdateAppDto(val minVersionCode: Long = 0L)
