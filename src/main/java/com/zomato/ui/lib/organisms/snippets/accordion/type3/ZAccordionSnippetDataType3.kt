/*
 * Display model for the type 3 accordion. The Factory companion builds it from the network model
 * by turning title and subtitle into ZTextData, the icon into a TextStyle and the Int expanded
 * value into a Boolean. It then attaches tracking data taken from the network object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes

/**
 * expanded and curatedExpandedSnippets are var, so they can change after construction;
 * fromNetworkData leaves curatedExpandedSnippets and bgColor null, and padding defaults to the
 * DimenRes horizontal and vertical values.
 */
data class ZAccordionSnippetDataType3(
    override val id: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val icon: TextStyle? = null,
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<RecyclerItemData>? = null,
    val paddingLayoutConfig: LayoutConfigData = LayoutConfigData(
        paddingStart = DimenRes.horizontalPadding,
        paddingEnd = DimenRes.horizontalPadding,
        paddingTop = DimenRes.verticalPadding,
        paddingBottom = DimenRes.verticalPadding
    ),
    override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, Identifiable {

    companion object Factory {
        // Builds the UI model from the network model; expanded only when the server sends 1
        fun fromNetworkData(networkData: AccordionSnippetDataType3) = ZAccordionSnippetDataType3(
            networkData.id,
            ZTextData.create(
                type = 25,
                data = networkData.title
            ),
            ZTextData.create(
                type = 13,
                data = networkData.subtitle,
                textColor = ColorResources.subtitleColor
            ),
            TextStyle.build(networkData.icon),
            expanded = networkData.expanded == 1
        ).apply {
            // Runs inside apply on the new object, so the instance that fromNetworkData returns
            // already holds whatever this call saves.
            extractAndSaveBaseTrackingData(networkData)
        }
    }

    /**
     * Always returns true, whatever the object's state.
     */
    fun disableClickTracking() = true
}
