package util

import android.content.Context
import android.media.MediaPlayer

/** Plays one raw sound at a time: a new sound stops the one before. */
class SoundPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, source: Int) {
        stop()
        player = MediaPlayer.create(context, source)?.apply { start() }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
