/*
 * Models the optional footer of MultilineTextSnippetDataType9: a separator above it and a button,
 * both nullable.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Implements java.io.Serializable, so its field types must also be serializable for Java
 * serialization to succeed.
 */
data class MultilineTextSnippetDataType9BottomContainerData(
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
): Serializable
