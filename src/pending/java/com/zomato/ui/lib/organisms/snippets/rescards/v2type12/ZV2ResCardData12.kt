/*
 * Holds a restaurant card's display state as mutable properties. They mostly mirror the JSON card
 * model, but title and subtitle are ZTextData, and there is an extra layoutConfigData that starts
 * as a fresh LayoutConfigData for each instance.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientColorProvider
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * The class and layoutConfigData are open for subclasses. bgColor and gradientColorData are the
 * properties that satisfy BackgroundColorProvider and GradientColorProvider. bottomContainerItems
 * comes before bottomContainerData here, so calls that pass arguments by position must follow this
 * order.
 */
open class ZV2ResCardData12(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitleButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    var ratingContainerData: RatingContainerData? = null,
    var bottomContainerItems: List<BottomContainerData>? = null,
    var bottomContainerData: BottomContainerData? = null,
    var topContainerData: TopContainerData? = null,
    var bgMedia: Media? = null,
    var nudgeInfoData: NudgeInfoData? = null,
    var additionalInfoData: BottomContainerData? = null,
    open var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var infoContainer: BottomContainerData? = null,
) : BaseSnippetData(), BackgroundColorProvider, GradientColorProvider, UniversalRvData
