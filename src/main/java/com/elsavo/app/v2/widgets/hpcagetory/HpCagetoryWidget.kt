package com.elsavo.app.v2.widgets.hpcagetory

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 2 of HPWidgetAdapter: shows HPTalreTixConfig's category.iconPath, category.name, category.reOrderHeading.
 */
class HpCagetoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPTalreTixConfig> {

    private val categoryIconPath: ImageView
    private val categoryName: TextView
    private val categoryReOrderHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cagetory_widget, this, true)
        categoryIconPath = findViewById(R.id.categoryIconPath)
        categoryName = findViewById(R.id.categoryName)
        categoryReOrderHeading = findViewById(R.id.categoryReOrderHeading)
    }

    override fun bind(config: HPTalreTixConfig) {
        categoryIconPath.isVisible = !config.category?.iconPath.isNullOrBlank()
        Glide.with(this).load(config.category?.iconPath).into(categoryIconPath)
        categoryName.setTextOrGone(config.category?.name)
        categoryReOrderHeading.setTextOrGone(config.category?.reOrderHeading)
    }
}
