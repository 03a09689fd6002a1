/*
 * Describes a separator row that can be serialized and identified. Colours, margins and size are
 * mutable fields set after construction, while type is the only constructor value and subclasses
 * may override it.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import java.io.Serializable

open class SeparatorItemData
/**
 * JvmOverloads also generates a no-argument constructor for Java callers, which uses the default
 * type.
 */
@JvmOverloads
constructor(
    open val type: Int = ColorResources.separator_item_color
) : RecyclerItemData, Serializable, SpacingProvider, Identifiable {
    var gradientColor: ColorData? = null
    var color: ColorData? = null
    var topMargin: Int = 0
    var bottomMargin: Int = 0
    // Read through AtomicLibInit each time an instance is built, so the default width is a pixel
    // size.
    var width: Int = AtomicLibInit.getDimensionPixelSize(DimenRes.separator_item_width)
    var height: Int = 0
    override var spacingConfiguration: SpacingConfiguration? = null
    var itemId: String? = null
    // Identity comes only from itemId, so id stays null until itemId is assigned.
    override val id: String?
        get() = itemId
}
