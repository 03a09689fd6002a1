/*
 * Describes one item-selection section in a chat: an optional header, the selectable actions and
 * spacing.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * It can be bound as a recycler item; id comes from Identifiable, and bgColor is a var required by
 * BackgroundColorable.
 */
data class ChatItemSelectionSectionData(
    val headerContainerData: HeaderContainerData? = null,
    val itemSelectionSnippetsData: List<ActionData>? = null,
    val spacingConfigData: SpacingConfigData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null
) : Serializable, RecyclerItemData, BackgroundColorable, Identifiable
