/*
 * Inflates a layout with one image and two texts and binds them from the config's
 * deliveryInfoPOJO. Its image.url is shown with Glide, and its title.text and subtitle.text go
 * through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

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
 * View type 168 of HPWidgetAdapter: shows GarreLiaInfoWidgetConfig's deliveryInfoPOJO.image.url, deliveryInfoPOJO.title.text, deliveryInfoPOJO.subtitle.text.
 */
class GarreLiaInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<GarreLiaInfoWidgetConfig> {

    private val deliveryInfoPOJOImageUrl: ImageView
    private val deliveryInfoPOJOTitleText: TextView
    private val deliveryInfoPOJOSubtitleText: TextView

    init {
        orientation = VERTICAL
        // Inflation attaches the layout's views under this LinearLayout before the lookups, which
        // search only this view's descendants.
        LayoutInflater.from(context).inflate(R.layout.garre_lia_info_widget, this, true)
        deliveryInfoPOJOImageUrl = findViewById(R.id.deliveryInfoPOJOImageUrl)
        deliveryInfoPOJOTitleText = findViewById(R.id.deliveryInfoPOJOTitleText)
        deliveryInfoPOJOSubtitleText = findViewById(R.id.deliveryInfoPOJOSubtitleText)
    }

    override fun bind(config: GarreLiaInfoWidgetConfig) {
        // Any null along deliveryInfoPOJO, image or url, or a blank url, hides the image with
        // GONE. The two texts are decided separately, so the title can show without an image.
        deliveryInfoPOJOImageUrl.isVisible = !config.deliveryInfoPOJO?.image?.url.isNullOrBlank()
        // The load is issued on every bind, hidden or not, so it takes over from any request an
        // earlier config started on this reused ImageView.
        Glide.with(this).load(config.deliveryInfoPOJO?.image?.url).into(deliveryInfoPOJOImageUrl)
        deliveryInfoPOJOTitleText.setTextOrGone(config.deliveryInfoPOJO?.title?.text)
        // subtitle is an object whose text is read, so a null subtitle or text reaches
        // setTextOrGone as null.
        deliveryInfoPOJOSubtitleText.setTextOrGone(config.deliveryInfoPOJO?.subtitle?.text)
    }
}
