/*
 * Holds the texts, height limits and list position for an empty-state view. The setSubtitle and
 * setTitle overloads take string resource ids and resolve them through AtomicLibInit.getString.
 * The no-arg constructor leaves position at -1, and the secondary constructor sets it.
 */
package com.zomato.android.zcommons.nocontentview

import androidx.annotation.StringRes
import com.zomato.kits.zcommonscore.CommonsColors
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.TextData2 as StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit

open class NoContentViewData() {

    var titleData: StyledTextData? = null
        private set

    var imageData: ImageDataConfig? = null
        private set

    var position: Int = -1

    private var defaultTextColor = AtomicLibInit.getColor(CommonsColors.defaultTextColor)
    /**
     * Int.MIN_VALUE + 1 is the same marker that setTitle and setSubtitle treat as "no resource";
     * both heights start at it.
     */
    var minHeight: Int = Int.MIN_VALUE + 1
    var maxHeight: Int = Int.MIN_VALUE + 1
    var subtitle: String = ""
    var title: String = ""
    var description: String = ""
    var buttonText: String = ""

    constructor(position: Int) : this() {
        this.position = position
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        // Example: setSubtitle(Int.MIN_VALUE + 1) stores an empty string, and any other id is
        // resolved as a string resource.
        this.subtitle = if (subtitle != Int.MIN_VALUE + 1) AtomicLibInit.getString(subtitle) else ""
    }

    /**
     * Adds a resource-id overload next to the String setter the title property already has.
     */
    fun setTitle(@StringRes title: Int) {
        this.title = if (title != Int.MIN_VALUE + 1) AtomicLibInit.getString(title) else ""
    }
}
