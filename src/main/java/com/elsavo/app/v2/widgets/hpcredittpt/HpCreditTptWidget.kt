/*
 * Inflates a layout with an image and two texts and binds them from the config's creditTPT. The
 * image URL sits in titleV2.imageText, while the texts come from title and titleV2.text.
 */
package com.elsavo.app.v2.widgets.hpcredittpt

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
 * View type 141 of HPWidgetAdapter: shows HPCreditTPTWidgetConfig's creditTPT.titleV2.imageText, creditTPT.title, creditTPT.titleV2.text.
 */
class HpCreditTptWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditTPTWidgetConfig> {

    /**
     * This view shows the image whose URL bind reads from creditTPT.titleV2.imageText, which is
     * handed to Glide as a load model.
     */
    private val creditTPTTitleV2ImageText: ImageView
    private val creditTPTTitle: TextView
    private val creditTPTTitleV2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_tpt_widget, this, true)
        creditTPTTitleV2ImageText = findViewById(R.id.creditTPTTitleV2ImageText)
        creditTPTTitle = findViewById(R.id.creditTPTTitle)
        creditTPTTitleV2Text = findViewById(R.id.creditTPTTitleV2Text)
    }

    override fun bind(config: HPCreditTPTWidgetConfig) {
        // The image is hidden with GONE when creditTPT, titleV2 or imageText is null, or when
        // imageText is blank.
        creditTPTTitleV2ImageText.isVisible = !config.creditTPT?.titleV2?.imageText.isNullOrBlank()
        // Loading on every bind, hidden or not, replaces any earlier Glide request on this reused
        // ImageView.
        Glide.with(this).load(config.creditTPT?.titleV2?.imageText).into(creditTPTTitleV2ImageText)
        // title is read from creditTPT itself, not from titleV2 like the other two views.
        creditTPTTitle.setTextOrGone(config.creditTPT?.title)
        creditTPTTitleV2Text.setTextOrGone(config.creditTPT?.titleV2?.text)
    }
}
