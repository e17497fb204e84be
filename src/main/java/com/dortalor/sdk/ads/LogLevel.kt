/*
 * DEBUG is the only level this enum defines.
 */
package com.dortalor.sdk.ads

enum class LogLevel { DEBUG }
