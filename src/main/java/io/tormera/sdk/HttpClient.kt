/*
 * Sends HTTP requests over HttpURLConnection on the IO dispatcher. HttpRequestBuilder makes an
 * HttpRequest, and openStream connects, writes any body as JSON and returns the response stream
 * when the status is 2xx. fetchText reads that stream whole as UTF-8 text.
 */
package io.tormera.sdk

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One request to the ad service or a tracker; body is sent as JSON. */
class HttpRequest(val url: String, val method: String = "GET", val body: String? = null) {
    fun build() = this
}

class HttpRequestBuilder(private val url: String) {
    private var method = "GET"
    private var body: String? = null

    /**
     * Switches the method to POST and sets the JSON body; a second call replaces the body, and
     * without any call build gives a GET with no body.
     */
    fun post(json: String) = apply { method = "POST"; body = json }

    fun build() = HttpRequest(url, method, body)
}

interface HttpRequestClient {
    suspend fun fetchText(request: HttpRequest): String
    suspend fun openStream(request: HttpRequest): InputStream
}

/** The SDK's HTTP client over HttpURLConnection; an answer other than 2xx throws an IOException. */
class HttpClient(private val logger: Logger) : HttpRequestClient {
    override suspend fun fetchText(request: HttpRequest): String = withContext(Dispatchers.IO) {
        // use closes the response stream after reading. A status outside 2xx has already thrown in
        // openStream, so fetchText never returns an error body.
        openStream(request).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    override suspend fun openStream(request: HttpRequest): InputStream = withContext(Dispatchers.IO) {
        logger.v { "${request.method} ${request.url}" }
        val connection = URL(request.url).openConnection() as HttpURLConnection
        // Both timeouts are in milliseconds: 15 seconds to connect and 15 seconds without data
        // while reading.
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.requestMethod = request.method
        // Only a request with a body switches to output mode; a plain GET from the builder has a
        // null body and sends nothing.
        request.body?.let { body ->
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode sends the request and waits for the status line.
        val code = connection.responseCode
        // For example, 204 passes, while 304 or 404 disconnects and throws, so callers get an
        // IOException instead of a stream.
        if (code !in 200..299) {
            connection.disconnect()
            throw IOException("HTTP $code from ${request.url}")
        }
        // The caller must close the returned stream, as fetchText does with use.
        connection.inputStream
    }
}
