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
 * callbacks read from any such card.
 */
interface ResCardSnippetItem : RvItemData, RvHelperData {
    val title: TextData?
    val subtitle1: TextData?
    val tag: TagData?
    val infoTitle: TextData?
    val rightInfoTitle: TextData?
    val rightBottomImage: ImageData?
    val rightToggleButton: ToggleButtonData?
    val clickAction: ActionItemData?
    val ratingSnippets: List<RatingSnippetItemData>?
    var bgColor: ColorData?
    val borderColor: ColorData?
    val isAd: Boolean?
    val isInactive: Boolean?
}
