/*
 * Inflates a one-text layout and, on each bind, writes the config's reason text into it.
 */
package com.elsavo.app.v2.widgets.hpreasonwidget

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
 * View type 134 of HPWidgetAdapter: shows HPReasonWidgetConfig's reason.text.
 */
class HpReasonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPReasonWidgetConfig> {

    private val reasonText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_reason_widget, this, true)
        // Found once after the inflate that attaches the layout to this view, so later binds reuse
        // it.
        reasonText = findViewById(R.id.reasonText)
    }

    override fun bind(config: HPReasonWidgetConfig) {
        // A null reason hands null to setTextOrGone rather than skipping the call.
        reasonText.setTextOrGone(config.getReason()?.text)
    }
}
