/*
 * createPlayer builds a MediaPlayer during composition from a Context and a VolumeController; the
 * other methods drive playback and muting.
 */
package io.tormera.sdk;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.compose.runtime.Composer;

public interface MediaPlayerController {
    MediaPlayer createPlayer(Context context, VolumeController volumeController, Composer composer, int i);

    void pause();

    void play();

    void prepare();

    void setMuted(boolean isMuted);

    void stop();
}
