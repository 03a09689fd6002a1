/*
 * Carries the settings for one text view item: text in two forms, color values, left and right
 * icons, a click identifier and action, width and height, a layout config, a decoration flag and
 * highlight data. Only textData and layoutConfigData are mutable, and the whole item is
 * Serializable.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

import java.io.Serializable

/**
 * The three color fields default to Int.MIN_VALUE, not 0, so a default stays distinct from any
 * real color int, including 0; width and height default to WRAP_CONTENT.
 */
data class ZTextViewItemData(
    var textData: TextData2? = null,
    val text: TextData? = null,
    val textColorAttr: Int = Int.MIN_VALUE,
    val staticColor: Int = Int.MIN_VALUE,
    val drawableLeft: IconData? = null,
    val drawableRight: IconData? = null,
    private val itemClickIdentifier: String? = null,
    private val action: ActionItemData? = null,
    val widthType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    val heightType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    private val shouldUseDecoration: Boolean? = null,
    private val highlightData: SnippetHighlightData? = null,
    val resolvedColor: Int = Int.MIN_VALUE
) : Serializable
