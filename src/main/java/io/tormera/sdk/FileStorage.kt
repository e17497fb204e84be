/*
 * Stores files under a "tormera" folder in the app's files directory, which is created when the
 * object is constructed. Lookups go through doIfExists, which resolves a name against that root
 * and throws FileNotFoundException when nothing is there, so callers of getFilePath, getFile and
 * getFileLength must expect that exception. saveStream copies a stream to disk on the IO
 * dispatcher and removes the partial file if the copy fails.
 */
package io.tormera.sdk

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileStorage(context: Context, private val logger: Logger) : Storage {
    val root: String = File(context.filesDir, "tormera")
        .also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }.path

    init {
        logger.v { "initialize - done root = $root" }
    }

    override fun getFilePath(path: String): String {
        return doIfExists(path) { it.path }
    }

    // Returns the file or directory if it exists.
    override fun getFile(path: String): File {
        return doIfExists(path) { it }
    }

    override fun getFileLength(name: String?) =
        doIfExists(name) {
            logger.v { "getFileLength - kb = ${it.length() / 1024} - $name" }

            (it.length() / 1024).toString().toInt()

        }

    override suspend fun downloadFile(name: String): File {
        logger.v { "downloadFile - $name" }

        val file = File(root, name)

        // When nothing exists at the name, mkdirs creates it as a directory, and an existing entry
        // is returned unchanged.
        if (!file.exists()) {
            file.mkdirs()
        }

        return file
    }

    // The stream is always closed; on an I/O failure the partly written file is deleted.
    override suspend fun saveStream(stream: InputStream, name: String): File {
        logger.v { "saveStream - $name" }

        try {
            val output = File(root, name)

            withContext(Dispatchers.IO) {
                output.outputStream().use { fileOut ->
                    val buffer = ByteArray(4 * 1024)
                    var bytesRead: Int
                    while (stream.read(buffer).also { bytesRead = it } != -1) {
                        fileOut.write(buffer, 0, bytesRead)
                    }
                }
            }

            return output
        } catch (e: IOException) {
            logger.v { "save failed - deleting file - ${'$'}$name" }
            // Cleanup errors are only logged, so the original IOException is still the one
            // rethrown.
            try {
                doIfExists(name) { it.deleteRecursively() }
            } catch (e: Exception) {
                logger.v { "save - failed deleting file - $name" }
            }

            throw e
        } finally {
            withContext(Dispatchers.IO) {
                stream.close()
            }
        }
    }

    fun <T> doIfExists(name: String?, block: (File) -> T): T {
        // A null name resolves to the root itself, which is created on construction.
        val file = File(root, name ?: "")

        return if (!file.exists()) {
            logger.v { "doIfExists - does not exist = ${file.absolutePath}" }
            throw FileNotFoundException()
        } else {
            block.invoke(file)
        }
    }
}
