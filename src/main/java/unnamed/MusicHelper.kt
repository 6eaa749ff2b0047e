package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * Whether the game's music may play: the ringer is on and the music volume is above zero.
 */
object MusicHelper {
    @JvmStatic
    fun isMusicEnabled(context: Context): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Silent and vibrate mode both keep the music off, whatever the volume.
        return audio.ringerMode == AudioManager.RINGER_MODE_NORMAL && audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }
}
