/*
 * Middle section of the type 6 snippet: a title, a suffix icon and the type 1 text items read from
 * the items key.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import java.io.Serializable
import java.util.ArrayList

/**
 * isExpanded is a nullable Int var rather than a Boolean, so it can change after parsing. textList
 * may be null.
 */
data class MidContainer(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("suffix_icon")
    val endIcon: IconData? = null,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded : Int?=null,
    @Expose
    @SerializedName("items")
    val textList: ArrayList<MultilineTextSnippetDataType1>? = null
) : Serializable
