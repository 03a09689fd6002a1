/*
 * Describes one vertical item inside a type 17 accordion, with a title, two subtitles and a left
 * container read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class AccordionSnippetType17VerticalItemData(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("left_container")
    private val leftContainer: LeftContainerData? = null,
    private var layoutConfigData: LayoutConfigData? = null,
) : RecyclerItemData, RvHelperMarker, ActionDataProvider {
    fun getLeftContainer(): LeftContainerData? = leftContainer
}
