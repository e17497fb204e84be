package com.google.ik_sdk.checks

/** Non-empty item filter (used by trimmed CSV path). */
object NonEmptyItemFilter : (String) -> Boolean {
    /**
     * Drops zero-length items such as the middle of "a,,b"; " " is kept.
     */
    override fun invoke(p1: String): Boolean  = p1.isNotEmpty()
}
