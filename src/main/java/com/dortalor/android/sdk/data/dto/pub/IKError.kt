package com.dortalor.android.sdk.data.dto.pub

/**
 * A failed remote-config fetch, with the exception that caused it.
 */
class IKError(val exception: Throwable?) {
    val message: String get() = exception?.message.orEmpty()

    override fun toString(): String = "IKError(message=$message)"
}
