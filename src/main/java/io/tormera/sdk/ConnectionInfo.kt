package io.tormera.sdk

/** The kind of connection the device is online through; id is the name analytics report. */
enum class ConnectionInfo(val id: String) {
    WIFI("wifi"),
    CELLULAR("cellular"),
    OTHER("other")
}
