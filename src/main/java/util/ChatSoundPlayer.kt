package util

import android.content.Context

/** The chat's message sound, shared by the chat screen and the sound list. */
object ChatSoundPlayer {
    private val player = SoundPlayer()

    fun play(context: Context, source: Int) {
        player.play(context, source)
    }
}
