package unnamed

import android.content.Context
import com.garrilix.common.app.App

/**
 * The game's hold on the device's audio: its audio focus, taken when the instance is made and given
 * back by [release], so the next [get] takes it again for a fresh game audio.
 */
class AudioManager private constructor() {
    private val system = App.instance.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
    /**
     * Ignores focus changes, so losing focus does not pause the game's sound.
     */
    private val focusListener = android.media.AudioManager.OnAudioFocusChangeListener { }

    init {
        // The stream form asks for lasting focus on the music stream.
        @Suppress("DEPRECATION")
        system.requestAudioFocus(focusListener, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN)
    }

    fun release() {
        @Suppress("DEPRECATION")
        system.abandonAudioFocus(focusListener)
        // Cleared so the next get makes a new instance and requests focus again.
        instance = null
    }

    companion object {
        private var instance: AudioManager? = null

        @JvmStatic
        fun get(): AudioManager = instance ?: AudioManager().also { instance = it }
    }
}
