/*
 * Shows a tab as a single image loaded by Glide from config.tabItemData.image.url. The constructor
 * inflates the layout and caches the image view, and bind shows or hides it and starts the load.
 */
package com.elsavo.app.v2.widgets.hpgenerictab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 202 of HPWidgetAdapter: shows HpGenericTabWidgetConfig's tabItemData.image.url.
 */
class HpGenericTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpGenericTabWidgetConfig> {

    private val tabItemDataImageUrl: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_generic_tab_widget, this, true)
        tabItemDataImageUrl = findViewById(R.id.tabItemDataImageUrl)
    }

    override fun bind(config: HpGenericTabWidgetConfig) {
        // For example, a url of "" or "  " sets the image GONE, and so does a null tabItemData or
        // image.
        tabItemDataImageUrl.isVisible = !config.tabItemData?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.tabItemData?.image?.url).into(tabItemDataImageUrl)
    }
}
