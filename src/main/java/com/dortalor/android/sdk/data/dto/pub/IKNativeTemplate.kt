package com.dortalor.android.sdk.data.dto.pub

/** The SDK's built-in native ad layouts. */
enum class IKNativeTemplate { NORMAL_LAYOUT, EXIT_LAYOUT, BANNER_LAYOUT }
