/*
 * Stand-in for Google Play services vision's TextRecognizer (the served AAR needs Play services on a
 * device): hands on to Tesseract (Debian tesseract-ocr, tesseract-ocr-eng). The frame's bitmap is written
 * to a temporary PNG, `tesseract <png> stdout` reads it, and each paragraph (lines up to a blank line) is a
 * block. Operational when the tesseract command runs.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import com.google.android.gms.vision.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    private TextRecognizer() {
    }

    public boolean isOperational() {
        try {
            Process p = new ProcessBuilder("tesseract", "--version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process p = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            for (String block : text.split("\\n\\s*\\n")) {
                if (!block.isBlank()) blocks.append(blocks.size(), new TextBlock(block.strip()));
            }
        } catch (IOException | InterruptedException e) {
            return blocks;
        } finally {
            if (png != null) png.delete();
        }
        return blocks;
    }

    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
