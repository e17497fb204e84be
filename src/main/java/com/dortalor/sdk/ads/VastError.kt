package com.dortalor.sdk.ads

/**
 * Outcome of reading a VAST document; codes follow the VAST error codes.
 */
enum class VastError(val code: Int, val message: String) {
    ERROR_NONE(0, ""),
    ERROR_XML_PARSE(100, "VAST XML parse error"),
    ERROR_POST_VALIDATION(101, "VAST has no media file"),
    ERROR_NO_NETWORK(1009, "no network"),
}
