/*
 * Gson-mapped model for a rail made of a showcase entry, a list of snippet items, header and
 * footer background layouts and a background colour. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Only the title and subtitle are public, and they are exposed through TitleProvider and
 * SubtitleProvider. The layout, colour, showcase and item fields are private, and this class
 * declares no accessor for them.
 */
class InfoRailSnippetDataType6(
    @Expose
    @SerializedName("header_bg_layout")
    private val headerBgLayout: BGLayoutModel? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("footer_bg_layout")
    private val footerBgLayout: BGLayoutModel? = null,
    @Expose
    @SerializedName("showcase")
    private val showcase: SnippetResponseData? = null,
    @Expose
    @SerializedName("items")
    private val items: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null
) : Serializable, RecyclerItemData, TitleProvider, SubtitleProvider
