/*
 * Gson model for a story's audio settings; isMuted is computed once, when the object is built,
 * from the private isUnMuted value.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioControlSettings(
    @SerializedName("should_play_audio")
    @Expose
    val shouldPlayAudio: Boolean? = null,
    @SerializedName("audio_type")
    @Expose
    val audioType: AudioType? = null,
    @SerializedName("audio_url")
    @Expose
    val audioUrl: String? = null,
    @SerializedName("is_unmuted")
    @Expose
    private val isUnMuted: Boolean? = null
) : Serializable {
    /**
     * Negates isUnMuted, so true becomes false, false becomes true, and a missing key stays null
     * rather than counting as muted.
     */
    val isMuted: Boolean? = isUnMuted?.not()
}
