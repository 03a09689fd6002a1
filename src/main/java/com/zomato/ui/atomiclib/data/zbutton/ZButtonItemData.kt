/*
 * Holds a button's display and behaviour settings (text, icons, colours, size, corner radius,
 * action, tracking) as an item that can sit in a recycler list through UniversalRvData and be
 * identified by id. Most fields are immutable; isEnabled and modifiedCharSequence can change after
 * construction.
 */
package com.zomato.ui.atomiclib.data.zbutton

import android.view.Gravity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * widthType and heightType default to Int.MIN_VALUE rather than null, so leaving them out differs
 * from passing null explicitly.
 */
data class ZButtonItemData constructor(
    val identifier: ButtonIdentifier? = null,
    val widthType: Int? = Int.MIN_VALUE,
    val heightType: Int? = Int.MIN_VALUE,
    val buttonType: String? = null,
    val buttonDimension: String? = null,
    val text: TextData? = null,
    val prefixIcon: IconData? = null,
    val suffixIcon: IconData? = null,
    val action: ActionItemData? = null,
    val fontTextColour: ColorData? = null,
    val buttonColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    val staticStrokeColor: Int? = null,
    val staticColor: Int? = null,
    val gravity: Int = Gravity.CENTER,
    val isIconContinuous: Boolean = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var isEnabled: Boolean? = true,
    val cornerRadius: Int = AtomicConstants.DEFAULT_CORNER_RADIUS,
    val sectionType: String? = null,
    val subtext: TextData? = null,
    val isMarkdown: Int? = null,
    val underlineButtonData: UnderlineButtonData? = null,
    val gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    val fontData: FontData? = null,
    var modifiedCharSequence: CharSequence? = null,
) : BaseTrackingData(), Identifiable, UniversalRvData {

    /** A screen marks the button as loading while its click's work runs, and clears it after. */
    @Transient
    private var loading: Boolean = false

    /**
     * Because loading is declared outside the constructor, it is left out of equals, hashCode,
     * copy and toString, so two items that differ only in loading compare equal.
     */
    fun isLoading(): Boolean = loading

    /**
     * Only stores the flag and notifies nothing, so a bound view shows the change only when it
     * reads isLoading again.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
