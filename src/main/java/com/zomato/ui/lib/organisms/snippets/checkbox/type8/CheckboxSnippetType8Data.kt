/*
 * Holds the parsed data for a type 8 checkbox snippet: an optional left container, title,
 * subtitle, checkbox and background color, each read by Gson under its serialized name and each
 * defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

/**
 * Unlike the other fields, border and isSelected have no Gson annotations. Both are var, as is
 * bgColor, so all three can be reassigned after the object is built.
 */
data class CheckboxSnippetType8Data(
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("left_container") val leftContainer: LeftContainer? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("checkbox") val checkbox: CheckBoxData? = null,
    override var border: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var isSelected: Boolean? = null
) : BaseTrackingData(), RecyclerItemData, Identifiable, BorderConfig, BackgroundColorable, SelectableData
