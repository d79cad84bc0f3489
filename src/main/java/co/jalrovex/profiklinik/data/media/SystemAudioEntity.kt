/*
 * Holds an AudioManager together with a reassignable callback that takes an Int.
 */
package co.jalrovex.profiklinik.data.media

import android.media.AudioManager

data class SystemAudioEntity(
    var changeVolumeControlStream: (Int) -> Unit,
    val audioManager: AudioManager,
)
