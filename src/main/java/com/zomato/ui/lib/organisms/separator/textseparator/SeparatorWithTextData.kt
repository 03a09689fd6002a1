package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A separator with a title: the chat's snippet parser reads it, the payments curator makes it from
 * a titled section separator; ZSeparatorWithText shows the separator's title between its two lines.
 * The JSON key is chosen here, as no caller names it.
 */
class SeparatorWithTextData(
    @Expose @SerializedName("separator_config") val separator: SnippetConfigSeparator? = null
) : Serializable, RecyclerItemData
