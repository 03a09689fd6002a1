/*
 * Builds a vertical card from one inflated layout: a CTA image, a heading, a subheading, two CTA
 * texts and a vertical nested list. Each bind copies the config's fields into these views and
 * hands tileList to a nested HPWidgetAdapter owned by this view. The three CTA fields are all read
 * through the nullable cta, so a config without cta passes null to each of them.
 */
package com.elsavo.app.v2.widgets.hprewards

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 71 of HPWidgetAdapter: shows HPRewardsWidgetConfig's cta.imageText, heading, subHeading, cta.text, cta.title, tileList.
 */
class HpRewardsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPRewardsWidgetConfig> {

    private val ctaImageText: ImageView
    private val heading: TextView
    private val subHeading: TextView
    private val ctaText: TextView
    private val ctaTitle: TextView
    private val tileList: RecyclerView
    /**
     * This adapter is created once per view and attached in init. Binds only swap its list, so a
     * reused row never builds a second adapter.
     */
    private val tileListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_rewards_widget, this, true)
        ctaImageText = findViewById(R.id.ctaImageText)
        heading = findViewById(R.id.heading)
        subHeading = findViewById(R.id.subHeading)
        ctaText = findViewById(R.id.ctaText)
        ctaTitle = findViewById(R.id.ctaTitle)
        tileList = findViewById(R.id.tileList)
        // Uses a vertical, non-reversed layout, so the tiles stack below the texts inside this
        // card.
        tileList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        tileList.adapter = tileListAdapter
    }

    override fun bind(config: HPRewardsWidgetConfig) {
        // isNullOrBlank gives true both when cta is null and when imageText is blank, and either
        // case hides the image.
        ctaImageText.isVisible = !config.cta?.imageText.isNullOrBlank()
        Glide.with(this).load(config.cta?.imageText).into(ctaImageText)
        heading.setTextOrGone(config.heading)
        subHeading.setTextOrGone(config.subHeading)
        ctaText.setTextOrGone(config.cta?.text)
        ctaTitle.setTextOrGone(config.cta?.title)
        // The nested list is replaced on every bind, including when the row is reused for another
        // config. A null tileList is handed to the adapter as it is.
        tileListAdapter.submitList(config.tileList)
    }
}
