package com.dortalor.android.sdk.mediation.custom.utils

/** Where a custom event's network stands: registered once its app key has been handed over. */
enum class IKInitializationStatus { INITIALIZED_SUCCESS }
