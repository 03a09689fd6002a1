/*
 * Renders a header block (icon, header, subheader and a two-line see-all call to action) above a
 * horizontal list whose items are themselves widget configs drawn by a nested HPWidgetAdapter. The
 * constructor inflates the layout, caches the views and registers the list with the optional
 * ScrollStateHolder. bind then fills the views, hands the list to the adapter and asks the holder
 * to restore the list's scroll offset under a key built from the config. One instance is rebound
 * for many configs, so bind resets each view and the key every time.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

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
 * View type 100 of HPWidgetAdapter: shows HPTelviDorWidgetConfig's iconURL, headerText, subHeaderText, seeAllCTA.text, seeAllCTA.title, categoryList.
 */
class HpTelviDorWidget @JvmOverloads constructor(
    context: Context,
    private val scrollStateHolder: ScrollStateHolder? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPTelviDorWidgetConfig>, ScrollStateHolder.ScrollStateListener {

    private val iconURL: ImageView
    private val headerText: TextView
    private val subHeaderText: TextView
    private val seeAllCTAText: TextView
    private val seeAllCTATitle: TextView
    private val categoryList: RecyclerView
    private val categoryListAdapter = HPWidgetAdapter()
    /**
     * Null until the first bind; the holder reads it through getScrollStateKey, since this widget
     * is the listener it was given.
     */
    private var scrollStateKey: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_telvi_dor_widget, this, true)
        iconURL = findViewById(R.id.iconURL)
        headerText = findViewById(R.id.headerText)
        subHeaderText = findViewById(R.id.subHeaderText)
        seeAllCTAText = findViewById(R.id.seeAllCTAText)
        seeAllCTATitle = findViewById(R.id.seeAllCTATitle)
        categoryList = findViewById(R.id.categoryList)
        categoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        categoryList.adapter = categoryListAdapter
        // Registered once per view. Without a holder, the key is still set in bind but no offset
        // is saved or restored.
        scrollStateHolder?.attachRecyclerView(categoryList, this)
    }

    override fun getScrollStateKey(): String? = scrollStateKey

    override fun bind(config: HPTelviDorWidgetConfig) {
        // Set before restoreScrollState below, so the holder looks up the new config's offset and
        // not the previous one's. For example, uniqueKey "deals" and position 2 give "deals2".
        scrollStateKey = config.uniqueKey + config.position
        // Hidden for a null or blank URL, but the load still runs, so Glide replaces any request
        // left on this reused view.
        iconURL.isVisible = !config.iconURL.isNullOrBlank()
        Glide.with(this).load(config.iconURL).into(iconURL)
        headerText.setTextOrGone(config.headerText)
        subHeaderText.setTextOrGone(config.subHeaderText)
        seeAllCTAText.setTextOrGone(config.seeAllCTA?.text)
        seeAllCTATitle.setTextOrGone(config.seeAllCTA?.title)
        categoryListAdapter.submitList(config.categoryList)
        // Runs after submitList, so the restored offset applies to the new items.
        scrollStateHolder?.restoreScrollState(categoryList, this)
    }
}
