package com.elsavo.app.v2.widgets.hprewards

import android.content.Context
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
 * View type 71 of HPWidgetAdapter: shows HPRewardsWidgetConfig's topBgImageUrl, heading, subHeading, bottomMeta.text, tileList.
 */
class HpRewardsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPRewardsWidgetConfig> {

    private val topBgImageUrl: ImageView
    private val heading: TextView
    private val subHeading: TextView
    private val bottomMetaText: TextView
    private val tileList: RecyclerView
    private val tileListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_rewards_widget, this, true)
        topBgImageUrl = findViewById(R.id.topBgImageUrl)
        heading = findViewById(R.id.heading)
        subHeading = findViewById(R.id.subHeading)
        bottomMetaText = findViewById(R.id.bottomMetaText)
        tileList = findViewById(R.id.tileList)
        tileList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        tileList.adapter = tileListAdapter
    }

    override fun bind(config: HPRewardsWidgetConfig) {
        topBgImageUrl.isVisible = !config.topBgImageUrl.isNullOrBlank()
        Glide.with(this).load(config.topBgImageUrl).into(topBgImageUrl)
        heading.text = config.heading
        heading.isVisible = !heading.text.isNullOrBlank()
        subHeading.text = config.subHeading
        subHeading.isVisible = !subHeading.text.isNullOrBlank()
        bottomMetaText.text = config.bottomMeta?.text
        bottomMetaText.isVisible = !bottomMetaText.text.isNullOrBlank()
        tileListAdapter.submitList(config.tileList)
    }
}
