/*
 * Wraps a MediaPlayer as a Compose DisposableEffect result, so disposing the effect releases the
 * player.
 */
package io.tormera.sdk;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;

public final class MediaPlayerHandle implements DisposableEffectResult {
    public final MediaPlayer player;

    public MediaPlayerHandle(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void dispose() {
        this.player.release();
    }
}
