package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.Trackable
import java.util.WeakHashMap

// Receiver helpers for a view's background shape, size and clicks, as the list view holders
// call them. The corner and border helpers change a GradientDrawable background and leave any
// other background as it is.

/** A fade from the page background colour to transparent, in the given direction. */
fun getPreDefinedGradientByOrientation(orientation: GradientDrawable.Orientation, context: Context): GradientDrawable =
    GradientDrawable(orientation, intArrayOf(context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY), Color.TRANSPARENT))

/** Rounds the top corners by radius, and the bottom ones by bottomRadius when one is given. */
fun View.setTopCornerRadius(radius: Float, bottomRadius: Int?) = updateCornerRadii(radius, bottomRadius?.toFloat())

/** Rounds the bottom corners by radius, and the top ones by topRadius when one is given. */
fun View.setBottomCornerRadius(radius: Float, topRadius: Int?) = updateCornerRadii(topRadius?.toFloat(), radius)

private fun View.updateCornerRadii(top: Float?, bottom: Float?) {
    val drawable = (background as? GradientDrawable)?.mutate() as? GradientDrawable ?: return
    val radii = drawable.cornerRadii ?: FloatArray(8)
    top?.let { radii.fill(it, 0, 4) }
    bottom?.let { radii.fill(it, 4, 8) }
    drawable.cornerRadii = radii
    background = drawable
}

private val borderWidths = WeakHashMap<View, Int>()

/** The border width in pixels; the border shows once setBorderColors gives it a colour. */
fun View.setBorderWidth(width: Float) {
    borderWidths[this] = width.toInt()
}

fun View.setBorderColors(colorData: ColorData?) {
    val color = getColorFromData(context, colorData) ?: return
    (background as? GradientDrawable)?.setStroke(borderWidths[this] ?: 0, color)
}

/** Rounds only the bottom corners, by clipping the view to an outline whose top corners lie above it. */
fun View.setCornerRadii(bottom: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, -bottom, view.width, view.height, bottom.toFloat())
    }
    clipToOutline = bottom > 0
}

fun View.setGone() {
    visibility = View.GONE
}

/** Sizes the image by the image data's width and height in dp, or by the given dimensions where it has none. */
fun ZRoundedImageView.setImageSize(imageData: ImageData?, widthRes: Int, heightRes: Int) {
    val params = layoutParams ?: return
    params.width = imageData?.width?.dpToPx() ?: resources.getDimensionPixelSize(widthRes)
    params.height = imageData?.height?.dpToPx() ?: resources.getDimensionPixelSize(heightRes)
    layoutParams = params
}

fun View.setLayoutHeight(config: LayoutConfigData?) {
    val params = layoutParams ?: return
    params.height = config?.height ?: return
    layoutParams = params
}

/** The config's margins are dimension resources. */
fun View.setLayoutMargins(config: LayoutConfigData?) {
    config ?: return
    ViewUtils2.setMarginsFromDimens(this, config.marginStart, config.marginTop, config.marginEnd, config.marginBottom)
}

/** Reports a click on the view, with the tracking data at that moment, to the tracking provider, then runs onClick. */
fun View.setTrackedClickListener(trackingData: () -> Trackable?, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        AtomicLibInit.getTrackingProvider()?.trackClick(trackingData())
        onClick(view)
    }
}
