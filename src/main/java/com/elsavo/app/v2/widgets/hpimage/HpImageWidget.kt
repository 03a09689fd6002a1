/*
 * Shows one image whose URL sits three levels deep in the config, and hides the image view when
 * there is no URL. The layout is inflated and the view found once in the constructor, so bind can
 * run many times as the view is reused.
 */
package com.elsavo.app.v2.widgets.hpimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 163 of HPWidgetAdapter: shows HpImageWidgetConfig's imageData.image.url.
 */
class HpImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpImageWidgetConfig> {

    private val imageDataImageUrl: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_image_widget, this, true)
        imageDataImageUrl = findViewById(R.id.imageDataImageUrl)
    }

    override fun bind(config: HpImageWidgetConfig) {
        // A missing imageData or image makes the whole chain null, which isNullOrBlank treats like
        // a blank URL.
        imageDataImageUrl.isVisible = !config.imageData?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.imageData?.image?.url).into(imageDataImageUrl)
    }
}
