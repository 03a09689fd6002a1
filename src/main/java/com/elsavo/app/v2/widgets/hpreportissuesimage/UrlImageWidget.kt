package com.elsavo.app.v2.widgets.hpreportissuesimage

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
 * An image loaded from its URL: the view that HpWelveLiaImageWidget and HpProductImageWidget (both
 * named by HPWidgetAdapter) share, each naming where its config keeps the url.
 */
abstract class UrlImageWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val urlOf: (C) -> String?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val url: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_image_widget, this, true)
        url = findViewById(R.id.url)
    }

    override fun bind(config: C) {
        url.isVisible = !urlOf(config).isNullOrBlank()
        Glide.with(this).load(urlOf(config)).into(url)
    }
}
