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
 * View type 87 of HPWidgetAdapter: shows HPWelveLiaImageWidgetConfig's url.
 */
class HpWelveLiaImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaImageWidgetConfig> {

    private val url: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_image_widget, this, true)
        url = findViewById(R.id.url)
    }

    override fun bind(config: HPWelveLiaImageWidgetConfig) {
        url.isVisible = !config.url.isNullOrBlank()
        Glide.with(this).load(config.url).into(url)
    }
}
