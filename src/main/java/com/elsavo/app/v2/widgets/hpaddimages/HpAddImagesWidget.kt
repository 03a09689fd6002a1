/*
 * Shows the add-images header image, heading and sub-heading from addImageData, using three views
 * looked up once from hp_add_images_widget.
 */
package com.elsavo.app.v2.widgets.hpaddimages

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 174 of HPWidgetAdapter: shows HpAddImagesWidgetConfig's addImageData.headerImage.url, addImageData.heading.text, addImageData.subHeading.text.
 */
class HpAddImagesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpAddImagesWidgetConfig> {

    private val addImageDataHeaderImageUrl: ImageView
    private val addImageDataHeadingText: TextView
    private val addImageDataSubHeadingText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_add_images_widget, this, true)
        addImageDataHeaderImageUrl = findViewById(R.id.addImageDataHeaderImageUrl)
        addImageDataHeadingText = findViewById(R.id.addImageDataHeadingText)
        addImageDataSubHeadingText = findViewById(R.id.addImageDataSubHeadingText)
    }

    override fun bind(config: HpAddImagesWidgetConfig) {
        // The image view is visible only for a URL containing a non-space character. A null, "" or
        // "  " URL hides it, as does a null addImageData or headerImage.
        addImageDataHeaderImageUrl.isVisible = !config.addImageData?.headerImage?.url.isNullOrBlank()
        // The load runs even when the URL is absent, so Glide drops this recycled view's earlier
        // request and image instead of leaving them in place.
        Glide.with(this).load(config.addImageData?.headerImage?.url).into(addImageDataHeaderImageUrl)
        addImageDataHeadingText.setTextOrGone(config.addImageData?.heading?.text)
        // Each text reads through its own null-safe chain, so a missing heading does not stop the
        // sub-heading from being set.
        addImageDataSubHeadingText.setTextOrGone(config.addImageData?.subHeading?.text)
    }
}
