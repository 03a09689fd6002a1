/*
 * Holds the data for one tag-layout snippet: a tag, its layout config, and the background, border,
 * spacing and corner-radius values that the implemented interfaces require. The tag and layout
 * config are private vals that can only be read through the two getters, while the interface
 * fields are vars that callers may change after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * Every constructor argument defaults to null or false, so an empty item can be built with no
 * arguments.
 */
data class TagLayoutDataType6(
    private val tagData: TagData? = null,
    private val layoutConfigData: LayoutConfigData? = null,
    private var shouldEnableHapticFeedback: Boolean = false,
    override var bgColor: ColorData? = null,
    private var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    override var border: Border? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : BaseSnippetData(), RecyclerItemData,
    BackgroundColorable,
    Identifiable,
    SpacingProvider,
    RvInteractiveItem {




    /**
     * Returns the tag passed at construction, or null if none was given.
     */
    fun getTagData(): TagData? {
        return tagData
    }

    fun getLayoutConfigData(): LayoutConfigData? {
        return layoutConfigData
    }








}
