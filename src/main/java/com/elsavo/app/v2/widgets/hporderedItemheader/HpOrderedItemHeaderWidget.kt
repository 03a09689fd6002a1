/*
 * Builds the header for an ordered-items block from three CTA objects. titleCTA supplies an image
 * URL in its imageText plus two text lines, subTitleCTA two more lines and rightCTA one line. The
 * constructor inflates the layout and caches the six views. bind fills each view from its own CTA
 * independently, so a missing CTA affects only its own views.
 */
package com.elsavo.app.v2.widgets.hporderedItemheader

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
 * View type 83 of HPWidgetAdapter: shows HPOrderedItemHeaderWidgetConfig's titleCTA.imageText, titleCTA.text (beside rightCTA.text), titleCTA.title, subTitleCTA.text, subTitleCTA.title.
 */
class HpOrderedItemHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemHeaderWidgetConfig> {

    private val titleCTAImageText: ImageView
    private val titleCTAText: TextView
    private val titleCTATitle: TextView
    private val subTitleCTAText: TextView
    private val subTitleCTATitle: TextView
    private val rightCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ordered_item_header_widget, this, true)
        titleCTAImageText = findViewById(R.id.titleCTAImageText)
        titleCTAText = findViewById(R.id.titleCTAText)
        titleCTATitle = findViewById(R.id.titleCTATitle)
        subTitleCTAText = findViewById(R.id.subTitleCTAText)
        subTitleCTATitle = findViewById(R.id.subTitleCTATitle)
        rightCTAText = findViewById(R.id.rightCTAText)
    }

    override fun bind(config: HPOrderedItemHeaderWidgetConfig) {
        // Here imageText holds a URL, not text: a null or blank value hides the image, and the
        // load still runs so the earlier request is replaced.
        titleCTAImageText.isVisible = !config.titleCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(config.titleCTA?.imageText).into(titleCTAImageText)
        titleCTAText.setTextOrGone(config.titleCTA?.text)
        titleCTATitle.setTextOrGone(config.titleCTA?.title)
        subTitleCTAText.setTextOrGone(config.subTitleCTA?.text)
        subTitleCTATitle.setTextOrGone(config.subTitleCTA?.title)
        // rightCTA is independent of titleCTA, so this line can show even when the title CTA is
        // absent.
        rightCTAText.setTextOrGone(config.rightCTA?.text)
    }
}
