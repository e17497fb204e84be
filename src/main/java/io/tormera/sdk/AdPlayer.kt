package io.tormera.sdk

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.runtime.Composer

/**
 * Plays an ad's saved video and tells the view model its progress (position and duration, ms) and its end.
 * The view model pauses through stop(), resumes through pause(), stops a skipped video through play() and
 * releases the player through prepare().
 */
internal class AdPlayer(private val path: String, private var muted: Boolean) : MediaPlayerController {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playing = true
    private val handler = Handler(Looper.getMainLooper())

    override fun createPlayer(context: Context, volumeController: VolumeController, composer: Composer, i: Int): MediaPlayer =
        player ?: MediaPlayer().also { mp ->
            player = mp
            mp.setDataSource(path)
            mp.setOnPreparedListener {
                prepared = true
                applyVolume()
                if (playing) start()
                report(volumeController)
            }
            mp.setOnCompletionListener {
                handler.removeCallbacksAndMessages(null)
                volumeController.setStereoVolume(it.duration.toFloat(), it.duration.toFloat())
                volumeController.reset()
            }
            mp.prepareAsync()
        }

    private fun report(volumeController: VolumeController) {
        val mp = player ?: return
        try {
            if (mp.isPlaying && mp.duration > 0) {
                volumeController.setStereoVolume(mp.currentPosition.toFloat(), mp.duration.toFloat())
            }
        } catch (e: IllegalStateException) {
            // the screen released the player when it left
            return
        }
        handler.postDelayed({ report(volumeController) }, 250)
    }

    private fun start() = player?.takeIf { prepared && !it.isPlaying }?.start()

    private fun applyVolume() = (if (muted) 0f else 1f).let { player?.setVolume(it, it) }

    override fun pause() {
        playing = true
        start()
    }

    override fun stop() {
        playing = false
        player?.takeIf { prepared && it.isPlaying }?.pause()
    }

    override fun play() {
        playing = false
        handler.removeCallbacksAndMessages(null)
        player?.takeIf { prepared }?.stop()
    }

    override fun prepare() {
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        prepared = false
    }

    override fun setMuted(isMuted: Boolean) {
        muted = isMuted
        applyVolume()
    }
}

/** Shows the player's picture on the surface while it exists. */
internal class SurfaceHolderCallback(private val player: MediaPlayer, private val view: SurfaceView) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) = player.setDisplay(holder)

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = player.setDisplay(null)
}
