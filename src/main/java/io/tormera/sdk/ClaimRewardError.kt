/*
 * Describes a failed reward claim by its type, with the lowercase type name as the default
 * message.
 */
package io.tormera.sdk

/** Why claiming a reward failed. */
class ClaimRewardError(val type: Type, val message: String = type.nameBeautified) {
    enum class Type {
        APPLY_ERROR;

        val nameBeautified: String get() = name.lowercase()
    }

    companion object {
        val APPLY_ERROR = ClaimRewardError(Type.APPLY_ERROR)
    }
}
