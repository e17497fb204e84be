/*
 * Lambda that builds the load-failure log text with the premium-user error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val loadFailLogMessage = { "loadFail: ${IKSdkErrorCode.USER_PREMIUM}" }
