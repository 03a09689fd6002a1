/*
 * Shows an offers section: a heading image and heading text, a call to action's text and title,
 * then a vertical list whose entries are widget configs rendered by a nested HPWidgetAdapter. The
 * constructor inflates the layout and wires the list once. bind updates the header views and hands
 * the config list to the adapter. No scroll state is saved or restored for the list.
 */
package com.elsavo.app.v2.widgets.hpoffers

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
 * View type 144 of HPWidgetAdapter: shows HpOffersWidgetConfig's headingMediaUrl, heading, cta.text, cta.title, configList.
 */
class HpOffersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpOffersWidgetConfig> {

    private val headingMediaUrl: ImageView
    private val heading: TextView
    private val ctaText: TextView
    private val ctaTitle: TextView
    private val configList: RecyclerView
    /**
     * One adapter per widget instance, kept across binds so each bind only swaps its list.
     */
    private val configListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_offers_widget, this, true)
        headingMediaUrl = findViewById(R.id.headingMediaUrl)
        heading = findViewById(R.id.heading)
        ctaText = findViewById(R.id.ctaText)
        ctaTitle = findViewById(R.id.ctaTitle)
        configList = findViewById(R.id.configList)
        configList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        configList.adapter = configListAdapter
    }

    override fun bind(config: HpOffersWidgetConfig) {
        // Hidden for a null or blank URL; the load still runs so an earlier image request on this
        // reused view is replaced.
        headingMediaUrl.isVisible = !config.headingMediaUrl.isNullOrBlank()
        Glide.with(this).load(config.headingMediaUrl).into(headingMediaUrl)
        heading.setTextOrGone(config.heading)
        ctaText.setTextOrGone(config.cta?.text)
        ctaTitle.setTextOrGone(config.cta?.title)
        // Passes configList as it is; what a null or empty list shows is decided by
        // HPWidgetAdapter.
        configListAdapter.submitList(config.configList)
    }
}
