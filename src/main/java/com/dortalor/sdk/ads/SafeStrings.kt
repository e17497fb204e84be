/*
 * Null-to-default helpers: null strings become "", null Double 0.0, null Long 0L. Each helper
 * returns non-null values unchanged.
 */
package com.dortalor.sdk.ads

/**
 * Null-safe defaults for values read from an ad answer.
 */
internal object SafeStrings {
    fun safe(value: String?): String = value.orEmpty()
    fun safeDouble(value: Double?): Double = value ?: 0.0
    fun orEmpty(value: String?): String = value.orEmpty()
    fun orZero(value: Long?): Long = value ?: 0L
}

fun String?.valueOrEmpty(): String = this.orEmpty()

fun String?.orDefault(): String = this.orEmpty()

fun Double?.valueOrZero(): Double = this ?: 0.0

fun Double?.orZero(): Double = this ?: 0.0

fun Long?.orZero(): Long = this ?: 0L
