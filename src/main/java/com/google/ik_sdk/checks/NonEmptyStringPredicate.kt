/*
 * Rejects only the empty string; " " still passes because nothing is trimmed.
 */
package com.google.ik_sdk.checks

/** Non-empty string predicate. */
object NonEmptyStringPredicate : (String) -> Boolean {
    override fun invoke(p1: String): Boolean  = p1.isNotEmpty()
}
