package io.tormera.sdk

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/** File storage under the name the SDK's components use. */
typealias Storage = FileStorage2

/** The images of ads (icons, end-screen images) kept in the SDK's file storage, one file a URL. */
internal class ImageCache(private val storage: Storage, private val http: HttpRequestClient) : ImageLoader {
    private fun key(url: String) = "img_" + Integer.toHexString(url.hashCode())

    override suspend fun decodeImage(stream: InputStream, url: String): ImageBitmap {
        storage.saveStream(stream, key(url))
        return loadImage(url)
    }

    override fun loadImage(url: String): ImageBitmap {
        val path = storage.getFilePath(key(url))
        return BitmapFactory.decodeFile(path)?.asImageBitmap() ?: throw IOException("not an image: $url")
    }

    override suspend fun preloadImage(url: String) {
        try {
            storage.getFilePath(key(url))
        } catch (e: FileNotFoundException) {
            decodeImage(http.openStream(HttpRequestBuilder(url).build()), url)
        }
    }
}
