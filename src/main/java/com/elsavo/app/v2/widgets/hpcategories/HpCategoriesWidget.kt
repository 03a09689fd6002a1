/*
 * Shows a category section: a header image, a header text and a nested vertical list of home-page
 * widgets. Init inflates the layout, caches the views and wires the RecyclerView to this widget's
 * own HPWidgetAdapter. Bind sets the image and text, then hands categoryList to the adapter.
 */
package com.elsavo.app.v2.widgets.hpcategories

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
 * View type 3 of HPWidgetAdapter: shows HPCategoriesWidgetConfig's mediaURL, headerText, categoryList.
 */
class HpCategoriesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCategoriesWidgetConfig> {

    private val mediaURL: ImageView
    private val headerText: TextView
    private val categoryList: RecyclerView
    /**
     * This is initialized before the init block runs, which is why init can attach it straight
     * away.
     */
    private val categoryListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_categories_widget, this, true)
        mediaURL = findViewById(R.id.mediaURL)
        headerText = findViewById(R.id.headerText)
        categoryList = findViewById(R.id.categoryList)
        categoryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        categoryList.adapter = categoryListAdapter
    }

    override fun bind(config: HPCategoriesWidgetConfig) {
        // For a null, empty or whitespace-only mediaURL, the image view is set GONE.
        mediaURL.isVisible = !config.mediaURL.isNullOrBlank()
        Glide.with(this).load(config.mediaURL).into(mediaURL)
        headerText.setTextOrGone(config.headerText)
        // The list is passed to the adapter exactly as the config holds it.
        categoryListAdapter.submitList(config.categoryList)
    }
}
