/*
 * Describes the lower block of a type-32 image-text snippet: an optional separator above it, a
 * title, a subtitle and a button, all nullable and read from JSON. The title and subtitle override
 * BackgroundStyled members.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class BottomContainerData (
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable, BackgroundStyled
