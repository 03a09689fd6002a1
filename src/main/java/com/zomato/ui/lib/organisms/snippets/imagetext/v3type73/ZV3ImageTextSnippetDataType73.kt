/*
 * Type-73 snippet model bound by V3ImageTextViewRendererType73. It carries the same kinds of
 * values as V3ImageTextSnippetDataType73, but title and subtitle are TextData2. The overlap height
 * is named imageOverlapHeight. There are no Gson annotations and BackgroundStyled is not
 * implemented.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * All properties default to null. id, imageData and bgColor satisfy the Identifiable,
 * ContentHolder and BackgroundColorable contracts, and bgColor and borderColor remain mutable.
 */
data class ZV3ImageTextSnippetDataType73(
    override val id: String? = null,

    val iconData: IconData? = null,

    val zTitleData: TextData2? = null,

    val zSubtitle: TextData2? = null,

    override val imageData: ImageData? = null,

    override var bgColor: ColorData? = null,

    val snippetBgColor: ColorData? = null,

    var borderColor: ColorData? = null,

    val actionItemData: ActionItemData? = null,

    val imageOverlapHeight: Int? = null

) : BaseTrackingData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, Identifiable,  ContentHolder {
    companion object {
    }
}
