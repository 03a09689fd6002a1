/*
 * Inflates its own layout into a vertical LinearLayout and binds an image plus a title and
 * subtitle from the config. The view references are looked up once in init, so each bind only
 * writes values into them.
 */
package com.elsavo.app.v2.widgets.hprewardv2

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
 * View type 110 of HPWidgetAdapter: shows HPRewardV2WidgetConfig's mediaURL, title, subTitle.
 */
class HpRewardV2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPRewardV2WidgetConfig> {

    private val mediaURL: ImageView
    private val title: TextView
    private val subTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_reward_v2_widget, this, true)
        mediaURL = findViewById(R.id.mediaURL)
        title = findViewById(R.id.title)
        subTitle = findViewById(R.id.subTitle)
    }

    override fun bind(config: HPRewardV2WidgetConfig) {
        // Hidden (GONE) when mediaURL is null, empty or only whitespace, and shown otherwise.
        mediaURL.isVisible = !config.mediaURL.isNullOrBlank()
        // The load still runs for a blank URL. This makes Glide drop any request this ImageView
        // still carries from an earlier row.
        Glide.with(this).load(config.mediaURL).into(mediaURL)
        title.setTextOrGone(config.title)
        subTitle.setTextOrGone(config.subTitle)
    }
}
