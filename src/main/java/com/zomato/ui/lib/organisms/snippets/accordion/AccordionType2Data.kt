/*
 * Holds an accordion block built in code, with no Gson annotations: header image, title and
 * subtitle, a bottom button, layout and background settings, and its child rows. Expanded state,
 * child count and child list are mutable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * Starts collapsed, not collapsible and with zero children; topRadius, bottomRadius and
 * trackingDataList override supertype members and can be set after creation, while childList may
 * hold null entries.
 */
data class AccordionType2Data(
    private var isExpanded: Boolean = false,
    private val isCollapsible: Boolean = false,
    private val image: ImageData? = null,
    private val title: TextData2? = null,
    private val subtitle: TextData2? = null,
    private val bottomButton: ButtonData? = null,
    private var childCount: Int = 0,
    private var layoutConfigData: LayoutConfigData? = null,
    private var bgColor: ColorData? = null,
    private var childList: List<RecyclerItemData?>? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var trackingDataList: List<TrackingData>? = null,
    private val subtitleClickAction: ActionItemData? = null,
) : BaseSnippetData(), RecyclerItemData, RvInteractiveItem
