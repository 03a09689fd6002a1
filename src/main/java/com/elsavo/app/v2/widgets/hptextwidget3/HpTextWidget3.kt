/*
 * Shows the title text of its config's textData: the layout is inflated into this vertical
 * LinearLayout once at construction, and each bind passes the value to setTextOrGone, replacing
 * what an earlier bind set.
 */
package com.elsavo.app.v2.widgets.hptextwidget3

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
 * View type 196 of HPWidgetAdapter: shows HpText3WidgetConfig's textData.title.text.
 */
class HpTextWidget3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpText3WidgetConfig> {

    private val textDataTitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_widget3, this, true)
        // Looked up after the inflate, when the view with this id is a child of this one.
        textDataTitleText = findViewById(R.id.textDataTitleText)
    }

    override fun bind(config: HpText3WidgetConfig) {
        // If textData or its title is null, null goes on to setTextOrGone.
        textDataTitleText.setTextOrGone(config.textData?.title?.text)
    }
}
