package com.google.ik_sdk.appopen

// Lớp log có prefix động
class PrefixedLog(
    val tag: String,
    val message: () -> Any?
) : () -> String {
    /**
     * message() runs on each invoke; tag "open" and 3 give "open:3".
     */
    override fun invoke(): String = "$tag:${message()}"
}
