package com.elsavo.app.v2.widgets.hpcta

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
 * View type 103 of HPWidgetAdapter: shows HPCTAWidgetConfig's cta.imageText, cta.text, cta.title.
 */
class HpDrareNo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCTAWidgetConfig> {

    private val ctaImageText: ImageView
    private val ctaText: TextView
    private val ctaTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_drare_no, this, true)
        ctaImageText = findViewById(R.id.ctaImageText)
        ctaText = findViewById(R.id.ctaText)
        ctaTitle = findViewById(R.id.ctaTitle)
    }

    override fun bind(config: HPCTAWidgetConfig) {
        ctaImageText.isVisible = !config.cta?.imageText.isNullOrBlank()
        Glide.with(this).load(config.cta?.imageText).into(ctaImageText)
        ctaText.setTextOrGone(config.cta?.text)
        ctaTitle.setTextOrGone(config.cta?.title)
    }
}
