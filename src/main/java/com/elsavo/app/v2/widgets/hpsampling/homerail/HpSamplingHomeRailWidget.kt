/*
 * Shows a sampling rail: a heading block drawn from samplingPage and a horizontal nested list of
 * configList rows, optionally tied to a shared ScrollStateHolder. When a holder is given, it is
 * attached to the nested list once in init and asked to restore that list's scroll at the end of
 * every bind. The key the holder can read through getScrollStateKey is set at the start of bind,
 * so it names the row currently bound. The class is open, and HpSamplingCartRailWidget extends it
 * without changes.
 */
package com.elsavo.app.v2.widgets.hpsampling.homerail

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
import app.scroll.ScrollStateHolder
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 161 of HPWidgetAdapter: shows HpHomeRailSamplingWidgetConfig's samplingPage.headingCTA.imageText, samplingPage.heading, samplingPage.subHeading, samplingPage.headingCTA.text, configList.
 */
open class HpSamplingHomeRailWidget @JvmOverloads constructor(
    context: Context,
    private val scrollStateHolder: ScrollStateHolder? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpHomeRailSamplingWidgetConfig>, ScrollStateHolder.ScrollStateListener {

    private val samplingPageHeadingCTAImageText: ImageView
    private val samplingPageHeading: TextView
    private val samplingPageSubHeading: TextView
    private val samplingPageHeadingCTAText: TextView
    private val configList: RecyclerView
    private val configListAdapter = HPWidgetAdapter()
    /**
     * Null until the first bind. After that it holds the bound config's uniqueKey followed by its
     * position: a key "rail" at position 3 gives "rail3".
     */
    private var scrollStateKey: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_sampling_home_rail_widget, this, true)
        samplingPageHeadingCTAImageText = findViewById(R.id.samplingPageHeadingCTAImageText)
        samplingPageHeading = findViewById(R.id.samplingPageHeading)
        samplingPageSubHeading = findViewById(R.id.samplingPageSubHeading)
        samplingPageHeadingCTAText = findViewById(R.id.samplingPageHeadingCTAText)
        configList = findViewById(R.id.configList)
        configList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        configList.adapter = configListAdapter
        // Skipped when no holder is passed. The restore call in bind is skipped in that case too,
        // because both go through the same nullable holder.
        scrollStateHolder?.attachRecyclerView(configList, this)
    }

    override fun getScrollStateKey(): String? = scrollStateKey

    override fun bind(config: HpHomeRailSamplingWidgetConfig) {
        // Set before anything else in bind. A recycled view therefore stops reporting the previous
        // row's key before the holder is asked to restore.
        scrollStateKey = config.uniqueKey + config.position
        // samplingPage, headingCTA and imageText may each be null. Any null, or a blank string,
        // hides the image.
        samplingPageHeadingCTAImageText.isVisible = !config.samplingPage?.headingCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(config.samplingPage?.headingCTA?.imageText).into(samplingPageHeadingCTAImageText)
        samplingPageHeading.setTextOrGone(config.samplingPage?.heading)
        samplingPageSubHeading.setTextOrGone(config.samplingPage?.subHeading)
        samplingPageHeadingCTAText.setTextOrGone(config.samplingPage?.headingCTA?.text)
        configListAdapter.submitList(config.configList)
        // Kept after submitList. Moving it earlier would ask for the restore while the adapter
        // still holds the previous row's list.
        scrollStateHolder?.restoreScrollState(configList, this)
    }
}
