/*
 * Models one savings snippet as a top container, a bottom container and a border color, each
 * optional and filled by Gson from its annotated key.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Open for subclassing; every field defaults to null, so a snippet with missing sections still
 * parses.
 */
open class SavingSnippetDataType1(
    @Expose
    @SerializedName("top_container")
    val topContainer: SavingSnippetTopContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: SavingSnippetBottomContainer? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker
