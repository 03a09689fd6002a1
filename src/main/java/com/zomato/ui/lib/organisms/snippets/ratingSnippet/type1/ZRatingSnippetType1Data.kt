/*
 * Holds the same snippet parts as RatingSnippetType1Data, but its titles and subtitle use
 * TextData2 and it has no Gson annotations, so instances are built in code. It is the item type
 * that RatingSnippetType1VR binds to its view. Most fields are public here; only ratingData and
 * clickActionData stay private.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * snippetBgColor and bgColor are separate values. Only bgColor is mutable, because it overrides
 * BackgroundColorable. All parameters default to null, so any part may be left out.
 */
data class ZRatingSnippetType1Data(
    val zTitleData: TextData2? = null,

    val zTitle1Data: TextData2? = null,

    val borderColor: ColorData? = null,

    val snippetBgColor: ColorData? = null,

    override var bgColor: ColorData? = null,

    val topRightIcon: IconData? = null,

    val ratingSnippet: RatingSnippetItemData? = null,

    val overlayAnimation: ImageData? = null,

    val bottomButton: ButtonData? = null,

    private val ratingData: TagData? = null,

    val subtitleData: TextData2? = null,

    override val id: String? = null,

    private val clickActionData: ActionItemData? = null): BaseTrackingData(), RecyclerItemData, BackgroundColorable, RvHelperMarker, Identifiable {
    companion object {
    }
}
