/*
 * Holds the video part of a snippet as read from JSON: the media to play, title and subtitle text,
 * left, right and top icons, and whether sound starts on. One more flag is set only in code.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps those
 * defaults for any missing key. isSoundEnabled is a var, so it can change after parsing.
 * shouldPlayWithDelay has no JSON annotations.
 */
data class ContainerVideoData(
    @Expose
    @SerializedName("media")
    val media: Media? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIconData: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("top_icon")
    val topIconData: IconData? = null,
    @Expose
    @SerializedName("is_sound_enabled")
    var isSoundEnabled: Boolean = false,
    val shouldPlayWithDelay: Boolean = false
) : Serializable, BackgroundStyled
