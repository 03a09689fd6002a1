/*
 * Shows a section as an image above three text lines: title, a second title and a subtitle. All
 * values are read from config.section through nullable steps, so a missing section gives null for
 * each one. The views are bound once in init, and each bind only writes values into them.
 */
package com.elsavo.app.v2.widgets.hpsection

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
 * View type 166 of HPWidgetAdapter: shows HPSectionWidgetConfig's section.image.url, section.title.text, section.titleV2.text, section.subtitle.text.
 */
class HpSectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSectionWidgetConfig> {

    private val sectionImageUrl: ImageView
    private val sectionTitleText: TextView
    private val sectionTitleV2Text: TextView
    private val sectionSubtitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_section_widget, this, true)
        sectionImageUrl = findViewById(R.id.sectionImageUrl)
        sectionTitleText = findViewById(R.id.sectionTitleText)
        sectionTitleV2Text = findViewById(R.id.sectionTitleV2Text)
        sectionSubtitleText = findViewById(R.id.sectionSubtitleText)
    }

    override fun bind(config: HPSectionWidgetConfig) {
        // The image is hidden if section, image or url is null, or if url is blank. Any other
        // value shows it.
        sectionImageUrl.isVisible = !config.section?.image?.url.isNullOrBlank()
        // Glide is called regardless of the URL. This makes a recycled view's earlier load get
        // replaced instead of finishing into this ImageView.
        Glide.with(this).load(config.section?.image?.url).into(sectionImageUrl)
        // title and titleV2 are separate objects with their own text. A null at any step passes
        // null for that line alone.
        sectionTitleText.setTextOrGone(config.section?.title?.text)
        sectionTitleV2Text.setTextOrGone(config.section?.titleV2?.text)
        sectionSubtitleText.setTextOrGone(config.section?.subtitle?.text)
    }
}
