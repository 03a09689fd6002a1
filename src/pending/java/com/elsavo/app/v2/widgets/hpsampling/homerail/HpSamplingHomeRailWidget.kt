package com.elsavo.app.v2.widgets.hpsampling.homerail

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
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 161 of HPWidgetAdapter: shows HpHomeRailSamplingWidgetConfig's samplingPage.progressConfig.mediaUrl, samplingPage.heading, samplingPage.subHeading, samplingPage.progressConfig.text, configList.
 */
class HpSamplingHomeRailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpHomeRailSamplingWidgetConfig> {

    private val samplingPageProgressConfigMediaUrl: ImageView
    private val samplingPageHeading: TextView
    private val samplingPageSubHeading: TextView
    private val samplingPageProgressConfigText: TextView
    private val configList: RecyclerView
    private val configListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_sampling_home_rail_widget, this, true)
        samplingPageProgressConfigMediaUrl = findViewById(R.id.samplingPageProgressConfigMediaUrl)
        samplingPageHeading = findViewById(R.id.samplingPageHeading)
        samplingPageSubHeading = findViewById(R.id.samplingPageSubHeading)
        samplingPageProgressConfigText = findViewById(R.id.samplingPageProgressConfigText)
        configList = findViewById(R.id.configList)
        configList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        configList.adapter = configListAdapter
    }

    override fun bind(config: HpHomeRailSamplingWidgetConfig) {
        samplingPageProgressConfigMediaUrl.isVisible = !config.samplingPage?.progressConfig?.mediaUrl.isNullOrBlank()
        Glide.with(this).load(config.samplingPage?.progressConfig?.mediaUrl).into(samplingPageProgressConfigMediaUrl)
        samplingPageHeading.text = config.samplingPage?.heading
        samplingPageHeading.isVisible = !samplingPageHeading.text.isNullOrBlank()
        samplingPageSubHeading.text = config.samplingPage?.subHeading
        samplingPageSubHeading.isVisible = !samplingPageSubHeading.text.isNullOrBlank()
        samplingPageProgressConfigText.text = config.samplingPage?.progressConfig?.text
        samplingPageProgressConfigText.isVisible = !samplingPageProgressConfigText.text.isNullOrBlank()
        configListAdapter.submitList(config.configList)
    }
}
