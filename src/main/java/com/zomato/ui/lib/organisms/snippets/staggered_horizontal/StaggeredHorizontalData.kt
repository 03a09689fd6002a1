/*
 * Recycler item model for a horizontally staggered list. It holds an optional span count, sections
 * or a flat item list, and background colour, gradient and image. It implements the background,
 * spacing and data-provider interfaces, which expose those fields to their users.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. rvHeight
 * defaults to -2.
 */
data class StaggeredHorizontalData(
    val spanCount: Int? = null,
    var sectionsData: List<SectionsData>? = null,
    var itemList: List<RecyclerItemData>? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var gradientColorData: GradientColorData? = null,
    var bgImage: ImageData? = null,
    var rvHeight: Int = -2
) : RecyclerItemData, BackgroundColorable, SpacingProvider, RvHelperMarker, DataProvider {
    /**
     * This field is declared in the body rather than the constructor, so equals, hashCode,
     * toString and copy leave it out. It starts at Int.MIN_VALUE.
     */
    var lazyCache: Int = Int.MIN_VALUE
}
