/*
 * Inflates the drawer header layout and binds the config's header into it. imageURL decides
 * whether the image shows and feeds Glide, while title, subTitle and cta.text go through
 * setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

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
 * View type 62 of HPWidgetAdapter: shows HPDrawerHeaderWidgetConfig's header.imageURL, header.title, header.subTitle, header.cta.text.
 */
class HpDrawerHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDrawerHeaderWidgetConfig> {

    private val headerImageURL: ImageView
    private val headerTitle: TextView
    private val headerSubTitle: TextView
    private val headerCtaText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_drawer_header_widget, this, true)
        headerImageURL = findViewById(R.id.headerImageURL)
        headerTitle = findViewById(R.id.headerTitle)
        headerSubTitle = findViewById(R.id.headerSubTitle)
        headerCtaText = findViewById(R.id.headerCtaText)
    }

    override fun bind(config: HPDrawerHeaderWidgetConfig) {
        // A null header, or a null or blank imageURL, hides the image with GONE. The texts below
        // are bound regardless.
        headerImageURL.isVisible = !config.header?.imageURL.isNullOrBlank()
        // The image is loaded on every bind, so when the view is reused for another header, the
        // new request replaces any earlier one on this ImageView.
        Glide.with(this).load(config.header?.imageURL).into(headerImageURL)
        headerTitle.setTextOrGone(config.header?.title)
        headerSubTitle.setTextOrGone(config.header?.subTitle)
        // Only the CTA's text is shown, and no click listener is attached in this bind.
        headerCtaText.setTextOrGone(config.header?.cta?.text)
    }
}
