/*
 * Image access for Compose: decodes a stream as a suspend call, loads an ImageBitmap synchronously
 * by string, and preloads by string as a suspend call.
 */
package io.tormera.sdk;

import androidx.compose.ui.graphics.ImageBitmap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageLoader {
    Object decodeImage(InputStream inputStream, String str, Continuation<? super ImageBitmap> continuation) throws IOException;

    ImageBitmap loadImage(String str) throws IOException, FileNotFoundException;

    Object preloadImage(String str, Continuation<? super Unit> continuation);
}
