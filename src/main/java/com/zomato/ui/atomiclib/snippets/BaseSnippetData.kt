package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Base of every snippet's data. The list curators set the card styling that a snippet takes from
 * its section (corner radii in pixels, highlight, border); none of it comes from the snippet's own
 * JSON (so parsing skips it, and subclasses may read keys of the same names) and none of it takes
 * part in a snippet's equality. The tracking payloads come from BaseTrackingData.
 */
abstract class BaseSnippetData : BaseTrackingData() {
    @Transient open var topRadius: Float? = null
    @Transient open var bottomRadius: Float? = null
    @Transient open var highlightData: SnippetHighlightData? = null
    @Transient open var border: Border? = null
}
