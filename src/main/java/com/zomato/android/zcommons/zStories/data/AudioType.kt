package com.zomato.android.zcommons.zStories.data

/**
 * The kind of audio a story plays, as the server names it in "audio_type". No place in the code
 * names a value yet, so an unknown name reads as null.
 */
enum class AudioType {
    ;

    /** The name of the app's raw audio resource that plays this kind. */
    val audioResName: String get() = name.lowercase()
}
