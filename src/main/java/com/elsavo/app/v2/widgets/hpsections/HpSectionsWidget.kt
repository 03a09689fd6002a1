/*
 * Shows an image and a header over a vertical list of sections. The nested list has its own
 * HPWidgetAdapter, created and attached once in init. Each bind updates the image, the header text
 * and then the adapter's list from the config.
 */
package com.elsavo.app.v2.widgets.hpsections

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
 * View type 165 of HPWidgetAdapter: shows HPSectionsWidgetConfig's mediaURL, headerText, sectionsList.
 */
class HpSectionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSectionsWidgetConfig> {

    private val mediaURL: ImageView
    private val headerText: TextView
    private val sectionsList: RecyclerView
    /**
     * Owned by this view for its whole life. Reusing the row for another config replaces the
     * adapter's data, not the adapter.
     */
    private val sectionsListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_sections_widget, this, true)
        mediaURL = findViewById(R.id.mediaURL)
        headerText = findViewById(R.id.headerText)
        sectionsList = findViewById(R.id.sectionsList)
        // Vertical and not reversed, so sections stack under the header in list order.
        sectionsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        sectionsList.adapter = sectionsListAdapter
    }

    override fun bind(config: HPSectionsWidgetConfig) {
        // The image is hidden for a null, empty or whitespace-only mediaURL, and shown for any
        // other value.
        mediaURL.isVisible = !config.mediaURL.isNullOrBlank()
        // The load runs even for a blank URL, so any request left on this ImageView from an
        // earlier row is replaced.
        Glide.with(this).load(config.mediaURL).into(mediaURL)
        headerText.setTextOrGone(config.headerText)
        // Replaces the nested list on every bind. A null sectionsList is passed as is.
        sectionsListAdapter.submitList(config.sectionsList)
    }
}
