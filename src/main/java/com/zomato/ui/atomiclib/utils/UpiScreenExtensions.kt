package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zomato.ui.atomiclib.data.text.TextData2

/** Clips [view] to a rectangle whose four corners are rounded by [radius]. */
fun setRoundedCorners(view: View?, radius: Float) = ViewUtils2.setCornerRadius(view, radius)

/** Clips [view] to a rectangle whose top corners only are rounded by [radius]. */
fun setTopRoundedCorners(view: View?, radius: Float) {
    view ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
    view.clipToOutline = true
}

/**
 * Shows [data]'s text with its HTML marks (links, bold). With [resetVisibility], an empty text
 * hides the view and a text shows it again.
 */
fun TextView.setFormattedTextData(data: TextData2?, resetVisibility: Boolean = false) {
    val text = data?.text
    if (resetVisibility) visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    ViewUtils2.setTextData(this, data)
    if (!text.isNullOrBlank()) this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/** Sets the view's top margin to the dimension [topMargin] (a resource id). */
fun View.applyLayoutParams(topMargin: Int) {
    val params = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.topMargin = resources.getDimensionPixelSize(topMargin)
    layoutParams = params
}

/** Pads the view by the config's padding dimensions. */
fun View.applyLayoutConfig(config: com.zomato.ui.atomiclib.data.config.LayoutConfigData?) {
    config ?: return
    setPaddingDimens(config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
}

/** Sizes the image view at the height [heightRes] and the image's aspect ratio, else [ratio]. */
fun android.widget.ImageView.setImageSizeWithRatio(image: com.zomato.ui.atomiclib.data.image.ImageData?, ratio: Float, heightRes: Int) {
    val height = resources.getDimensionPixelSize(heightRes)
    val aspectRatio = image?.aspectRatio?.takeIf { it > 0f } ?: ratio
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
        this.height = height
        width = (height * aspectRatio).toInt()
    }
}

/** Rounds the view's four corners by [radius], clipping its content. */
fun View.setCornerRadius(radius: Float) = ViewUtils2.setCornerRadius(this, radius)

/** Rounds the view's outline by [radius], clipping its content. */
fun View.setRoundedOutline(radius: Float) = ViewUtils2.setCornerRadius(this, radius)

/** Margins from dimension resources; a null one keeps its current value. */
fun View.setMarginRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginDimens(start, top, end, bottom)

/** Paddings from dimension resources; a null one keeps its current value. */
fun View.setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setPaddingDimens(start, top, end, bottom)
