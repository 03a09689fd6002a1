/*
 * Draws one offer card from the config's bannerData: a header image, then the title, subtitle and
 * primary text from its body. bind fills the views and sets a click listener on the whole widget.
 * The listener wraps the card's action in a CTA and passes it to the config's view model.
 * Everything is read at bind time, so between binds the view keeps only its cached child views and
 * the last listener.
 */
package com.elsavo.app.v2.widgets.hpoffer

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
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 143 of HPWidgetAdapter: shows HpOfferWidgetConfig's bannerData.header.mediaUrl, bannerData.body.title, bannerData.body.subtitle, bannerData.body.primaryText; a tap sends the card's action.
 */
class HpOfferWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpOfferWidgetConfig> {

    private val bannerDataHeaderMediaUrl: ImageView
    private val bannerDataBodyTitle: TextView
    private val bannerDataBodySubtitle: TextView
    private val bannerDataBodyPrimaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_offer_widget, this, true)
        bannerDataHeaderMediaUrl = findViewById(R.id.bannerDataHeaderMediaUrl)
        bannerDataBodyTitle = findViewById(R.id.bannerDataBodyTitle)
        bannerDataBodySubtitle = findViewById(R.id.bannerDataBodySubtitle)
        bannerDataBodyPrimaryText = findViewById(R.id.bannerDataBodyPrimaryText)
    }

    override fun bind(config: HpOfferWidgetConfig) {
        // Hidden for a null or blank mediaUrl; the load still runs so the previous card's image
        // request is replaced.
        bannerDataHeaderMediaUrl.isVisible = !config.bannerData?.header?.mediaUrl.isNullOrBlank()
        Glide.with(this).load(config.bannerData?.header?.mediaUrl).into(bannerDataHeaderMediaUrl)
        bannerDataBodyTitle.setTextOrGone(config.bannerData?.body?.title)
        bannerDataBodySubtitle.setTextOrGone(config.bannerData?.body?.subtitle)
        bannerDataBodyPrimaryText.setTextOrGone(config.bannerData?.body?.primaryText)
        // A tap hands the card's action to the offers screen, which opens an offer's details.
        setOnClickListener {
            // A new listener is set on each bind and captures this config, so a recycled view
            // sends the current card's action. A null vm drops the tap, and a null bannerData
            // sends a CTA whose action is null.
            config.vm?.handleWidgetAction("action_on_offer_click", CTA(action = config.bannerData?.cardAction))
        }
    }
}
