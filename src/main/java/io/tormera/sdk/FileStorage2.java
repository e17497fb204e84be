/*
 * File access: look up a file, its path or its length, save a stream under a name, or download
 * from a URL. saveStream and downloadFile are suspend-style and deliver the File through the
 * Continuation.
 */
package io.tormera.sdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;

public interface FileStorage2 {
    File getFile(String filePath) throws FileNotFoundException;

    String getFilePath(String fileName) throws FileNotFoundException;

    int getFileLength(String filePath) throws FileNotFoundException;

    Object saveStream(InputStream inputStream, String fileName, Continuation<? super File> continuation) throws IOException;

    Object downloadFile(String url, Continuation<? super File> continuation);
}
