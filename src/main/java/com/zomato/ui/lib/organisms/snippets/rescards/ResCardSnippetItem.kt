package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The data of a restaurant-style card in a list: what the card views and the interaction
 * callbacks read from any such card. A card that has no such part leaves it null.
 */
interface ResCardSnippetItem : RvItemData, RvHelperData {
    val title: TextData?
        get() = null
    val subtitle1: TextData?
        get() = null
    val tag: TagData?
        get() = null
    val infoTitle: TextData?
        get() = null
    val rightInfoTitle: TextData?
        get() = null
    val rightBottomImage: ImageData?
        get() = null
    val rightToggleButton: ToggleButtonData?
        get() = null
    val clickAction: ActionItemData?
    val ratingSnippets: List<RatingSnippetItemData>?
        get() = null
    var bgColor: ColorData?
    val borderColor: ColorData?
        get() = null
    val isAd: Boolean?
        get() = null
    val isInactive: Boolean?
        get() = null
}
