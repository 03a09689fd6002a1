/*
 * Models a container that holds a button, two separators and a click action read from JSON.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * Only button can be read from outside. Gson still fills the private separators and click action
 * through reflection, and they still count in equals and toString.
 */
data class ContainerData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("top_separator") @Expose private val topSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("bottom_separator") @Expose private val bottomSeparator: SnippetConfigSeparatorType? = null,
) : Serializable
