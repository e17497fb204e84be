package com.dortalor.android.sdk.data.dto.sdk.data

/** The settings list of dated open-ad scripts holds the same entries the device keeps. */
typealias IKSdkSettingDto = IKSdkDataOpLocalDto
