package com.zomato.ui.atomiclib.data.image

import android.widget.ImageView

/** How an image or animation fills its view; each names the ImageView scale type it stands for. */
enum class ScaleMode(val scaleType: ImageView.ScaleType) {
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE)
}
