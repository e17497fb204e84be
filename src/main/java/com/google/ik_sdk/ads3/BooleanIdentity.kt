/*
 * Returns its Boolean argument unchanged and never actually suspends.
 */
package com.google.ik_sdk.ads3

class BooleanIdentity {
    suspend operator fun invoke(value: Boolean): Boolean {
        return value
    }
}
