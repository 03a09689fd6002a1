package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

/**
 * Corner radius data for a snippet.
 */
data class SnippetCornerRadiusData(
    val topLeftRadius: Float? = 0f,
    val topRightRadius: Float? = 0f,
    val bottomLeftRadius: Float? = 0f,
    val bottomRightRadius: Float? = 0f
) : Serializable
