package com.dortalor.android.sdk.widgets

/** How a full-screen native layout (IkmWALF) is laid out. */
enum class IkmWALFType {
    NORMAL
}
