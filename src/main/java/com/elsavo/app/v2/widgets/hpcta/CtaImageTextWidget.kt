/*
 * Abstract base for widgets whose config carries a CTA. A subclass passes ctaOf to pick the CTA
 * out of its config, and bind uses it to show the CTA's image through Glide and its text and title
 * through setTextOrGone. The layout is fixed in this base, so every subclass shares one set of
 * view ids.
 */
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
import com.elsavo.app.hpuikit.models.CTA

/**
 * A CTA's image, text and title: the view that HpDrareNo and HpHorizontalProductDorvoVel (both
 * named by HPWidgetAdapter) share, each naming where its config keeps the cta.
 */
abstract class CtaImageTextWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val ctaOf: (C) -> CTA?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val ctaImageText: ImageView
    private val ctaText: TextView
    private val ctaTitle: TextView

    init {
        orientation = VERTICAL
        // The layout is named here and not by the subclass, so ctaImageText, ctaText and ctaTitle
        // must exist in it for every subclass.
        LayoutInflater.from(context).inflate(R.layout.hp_drare_no, this, true)
        ctaImageText = findViewById(R.id.ctaImageText)
        ctaText = findViewById(R.id.ctaText)
        ctaTitle = findViewById(R.id.ctaTitle)
    }

    /**
     * ctaOf runs four times per bind. With a plain property read such as { it.cta }, each call
     * returns the same CTA, and a null CTA hides the image and passes null for the text and title.
     */
    override fun bind(config: C) {
        ctaImageText.isVisible = !ctaOf(config)?.imageText.isNullOrBlank()
        Glide.with(this).load(ctaOf(config)?.imageText).into(ctaImageText)
        ctaText.setTextOrGone(ctaOf(config)?.text)
        ctaTitle.setTextOrGone(ctaOf(config)?.title)
    }
}
