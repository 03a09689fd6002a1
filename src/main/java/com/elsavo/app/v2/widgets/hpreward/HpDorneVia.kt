/*
 * Inflates one layout into a vertical LinearLayout, keeps references to its image and two text
 * views, and refills them from the config on every bind. Because of this, one instance can be
 * reused for successive rows.
 */
package com.elsavo.app.v2.widgets.hpreward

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
 * View type 72 of HPWidgetAdapter: shows HPDorneViaConfig's mediaURL, title, subTitle.
 */
class HpDorneVia @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDorneViaConfig> {

    private val mediaURL: ImageView
    private val title: TextView
    private val subTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_dorne_via, this, true)
        mediaURL = findViewById(R.id.mediaURL)
        title = findViewById(R.id.title)
        subTitle = findViewById(R.id.subTitle)
    }

    override fun bind(config: HPDorneViaConfig) {
        // The image's visibility comes from the URL alone. A null, empty or whitespace-only value
        // gives GONE, and any other string gives VISIBLE.
        mediaURL.isVisible = !config.mediaURL.isNullOrBlank()
        // Glide is called even when the URL is blank. This makes a reused view's earlier request
        // for this ImageView get replaced rather than finish into it later.
        Glide.with(this).load(config.mediaURL).into(mediaURL)
        title.setTextOrGone(config.title)
        subTitle.setTextOrGone(config.subTitle)
    }
}
