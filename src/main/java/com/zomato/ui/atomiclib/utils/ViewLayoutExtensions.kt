package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.GradientColorData

/** Sets the padding in pixels; a side given as null keeps its current padding. */
fun View.applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

/** Changes the margins given, in pixels, and keeps the others. */
fun View.updateViewMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

/** Sets the margins from dimension resources. */
fun View.setMarginsRes(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    val r = resources
    ViewUtils2.setMargins(
        this,
        r.getDimensionPixelSize(leftMargin),
        r.getDimensionPixelSize(topMargin),
        r.getDimensionPixelSize(rightMargin),
        r.getDimensionPixelSize(bottomMargin)
    )
}

/**
 * The gradient's colours along the orientation, with its corner radius; one colour fills the
 * view, and no colours clear the background.
 */
fun View.setGradientBackground(
    data: GradientColorData?,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
) {
    val colors = data?.colors?.mapNotNull { ViewUtils2.resolveColor(context, it) }
    if (colors.isNullOrEmpty()) {
        background = null
        return
    }
    background = GradientDrawable().apply {
        this.orientation = orientation
        if (colors.size == 1) setColor(colors[0]) else this.colors = colors.toIntArray()
        data?.cornerRadius?.let { cornerRadius = it }
    }
}

/** A rectangle of the colour, its top corners rounded by topRadius and its bottom ones by bottomRadius. */
fun View.setRoundedRectangleBackground(color: Int, topRadius: Float, bottomRadius: Float) {
    ViewUtils2.setRoundedRectBackground(
        this,
        color,
        floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
    )
}

/** Sets the left margin in pixels; null keeps the current one. */
fun View.setMarginLeft(left: Int?) = updateViewMargins(left = left)

/**
 * Sizes a list snippet for a row that shows [viewWidth] of them: with one (or fewer) the width is
 * [defaultWidth]; with more, the screen width less a [spacingRes] gap around each, shared out.
 */
fun View.setSnippetWidth(spacingRes: Int, viewWidth: Int, defaultWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
    val width = if (viewWidth <= 1) {
        defaultWidth
    } else {
        val spacing = resources.getDimensionPixelSize(spacingRes)
        (resources.displayMetrics.widthPixels - spacing * (viewWidth + 1)) / viewWidth
    }
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

fun View.applyViewWidth(spacingRes: Int, viewWidth: Int) = setSnippetWidth(spacingRes, viewWidth)
