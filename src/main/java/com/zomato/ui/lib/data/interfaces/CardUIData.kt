package com.zomato.ui.lib.data.interfaces

import java.io.Serializable

/**
 * The card look that a screen gives a snippet: elevation, corner radius and border width, in
 * pixels. A null value leaves the snippet's own default.
 */
data class CardUIData(
    val elevation: Float? = null,
    val cornerRadius: Float? = null,
    val borderWidth: Float? = null
) : Serializable
