/*
 * Binds a product-request block from HPProductRequestWidgetConfig: a title, a subtitle and the
 * request text. No listener is attached, so within this class the request text is for display
 * only.
 */
package com.elsavo.app.v2.widgets.hpproductrequest

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 94 of HPWidgetAdapter: shows HPProductRequestWidgetConfig's title, subtitle, requestProductText.
 */
class HpProductRequestWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPProductRequestWidgetConfig> {

    private val title: TextView
    private val subtitle: TextView
    private val requestProductText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_request_widget, this, true)
        // Generic ids such as title are looked up only among this widget's own children, so they
        // cannot pick up views elsewhere on screen.
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        requestProductText = findViewById(R.id.requestProductText)
    }

    /**
     * Each field is passed as it is, so a null or empty value goes straight to setTextOrGone;
     * nothing here trims or formats it.
     */
    override fun bind(config: HPProductRequestWidgetConfig) {
        title.setTextOrGone(config.title)
        subtitle.setTextOrGone(config.subtitle)
        requestProductText.setTextOrGone(config.requestProductText)
    }
}
