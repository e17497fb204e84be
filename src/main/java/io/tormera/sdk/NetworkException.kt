package io.tormera.sdk

import java.io.IOException

/** Failures of a request for want of a network. */
internal sealed class NetworkException(message: String) : IOException(message) {
    class NoConnectionException(message: String) : NetworkException(message)
}
