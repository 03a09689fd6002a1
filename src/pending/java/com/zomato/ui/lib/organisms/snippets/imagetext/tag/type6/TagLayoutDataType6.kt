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
 * Every constructor field, including those with setters, feeds the generated equals, hashCode and
 * copy, so a setter call changes how this item compares and hashes.
 */
data class TagLayoutDataType6(
    private val tagData: TagData? = null,
    private val layoutConfigData: LayoutConfigData? = null,
    private var shouldEnableHapticFeedback: Boolean = false,
    private var bgColor: ColorData? = null,
    private var gradientColorData: GradientColorData? = null,
    private val id: String? = null,
    private var border: Border? = null,
    private var spacingConfiguration: SpacingConfiguration? = null,
    private var topRadius: Float? = null,
    private var bottomRadius: Float? = null,
) : BaseSnippetData(), RecyclerItemData,
    BackgroundColorable,
    Identifiable,
    SpacingProvider,
    RvInteractiveItem {

    override fun getId(): String? {
        return id
    }

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getTagData(): TagData? {
        return tagData
    }

    fun getLayoutConfigData(): LayoutConfigData? {
        return layoutConfigData
    }

    override fun getBorder(): Border? {
        return border
    }

    override fun setBorder(border: Border?) {
        this.border = border
    }

    /**
     * Spacing has no setter here; it keeps the value given at construction.
     */
    override fun getSpacingConfiguration(): SpacingConfiguration? {
        return spacingConfiguration
    }

    override fun getTopRadius(): Float? {
        return topRadius
    }

    override fun getBottomRadius(): Float? {
        return bottomRadius
    }

    /**
     * Top and bottom radius are set independently; a null is stored as is, distinct from 0f.
     */
    override fun setTopRadius(topRadius: Float?) {
        this.topRadius = topRadius
    }

    override fun setBottomRadius(bottomRadius: Float?) {
        this.bottomRadius = bottomRadius
    }

}
