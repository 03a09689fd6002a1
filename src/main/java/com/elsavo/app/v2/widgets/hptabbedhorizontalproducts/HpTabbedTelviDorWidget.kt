/*
 * Shows a rail header (icon, heading, description, see-all label and header text) above a
 * horizontal list of tabs, which a nested HPWidgetAdapter builds. When a ScrollStateHolder is
 * passed in, the constructor registers the tab list with it, with this view as the listener. The
 * holder reads the current key through getScrollStateKey. Each bind first sets that key, then
 * fills the views and tabs, and last asks the holder to restore the tab list's scroll position.
 * Without a holder, both holder calls are skipped by the safe calls.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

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
 * View type 150 of HPWidgetAdapter: shows HpTabbedTelviDorWidgetConfig's railMeta.iconPath, railMeta.heading, railMeta.description, railMeta.seeAllCTA.text, headerText, tabsConfig.
 */
class HpTabbedTelviDorWidget @JvmOverloads constructor(
    context: Context,
    private val scrollStateHolder: ScrollStateHolder? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTabbedTelviDorWidgetConfig>, ScrollStateHolder.ScrollStateListener {

    private val railMetaIconPath: ImageView
    private val railMetaHeading: TextView
    private val railMetaDescription: TextView
    private val railMetaSeeAllCTAText: TextView
    private val headerText: TextView
    private val tabsConfig: RecyclerView
    private val tabsConfigAdapter = HPWidgetAdapter()
    /**
     * Null from construction until the first bind. After that, each bind rebuilds it from the
     * config.
     */
    private var scrollStateKey: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_tabbed_telvi_dor_widget, this, true)
        railMetaIconPath = findViewById(R.id.railMetaIconPath)
        railMetaHeading = findViewById(R.id.railMetaHeading)
        railMetaDescription = findViewById(R.id.railMetaDescription)
        railMetaSeeAllCTAText = findViewById(R.id.railMetaSeeAllCTAText)
        headerText = findViewById(R.id.headerText)
        tabsConfig = findViewById(R.id.tabsConfig)
        // The layout is horizontal and not reversed, so tabs run from the start edge in the order
        // of the list.
        tabsConfig.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabsConfig.adapter = tabsConfigAdapter
        // Registered once, before any bind. The holder can therefore ask for the key while it is
        // still null.
        scrollStateHolder?.attachRecyclerView(tabsConfig, this)
    }

    /**
     * Returns whatever key the latest bind set. Before the first bind this is null.
     */
    override fun getScrollStateKey(): String? = scrollStateKey

    override fun bind(config: HpTabbedTelviDorWidgetConfig) {
        // If uniqueKey is "rail" and position is 3, the key becomes "rail3". Two rails that share
        // a uniqueKey but sit at different positions therefore get separate keys.
        scrollStateKey = config.uniqueKey + config.position
        railMetaIconPath.isVisible = !config.railMeta?.iconPath.isNullOrBlank()
        Glide.with(this).load(config.railMeta?.iconPath).into(railMetaIconPath)
        railMetaHeading.setTextOrGone(config.railMeta?.heading)
        railMetaDescription.setTextOrGone(config.railMeta?.description)
        railMetaSeeAllCTAText.setTextOrGone(config.railMeta?.seeAllCTA?.text)
        headerText.setTextOrGone(config.headerText)
        // The tabs are submitted before the restore call below, so the restore follows this
        // config's list.
        tabsConfigAdapter.submitList(config.tabsConfig)
        // Comes last, after the key has been set, so the restore is looked up under this config's
        // key and not the previous one.
        scrollStateHolder?.restoreScrollState(tabsConfig, this)
    }
}
