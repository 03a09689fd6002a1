/*
 * Inflates a one-text layout into this vertical view and, on each bind, puts the progress text
 * into its single TextView.
 */
package com.elsavo.app.v2.widgets.hpprogess1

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
 * View type 185 of HPWidgetAdapter: shows HpProgress1WidgetConfig's progressData.text.text.
 */
class HpProgess1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProgress1WidgetConfig> {

    /**
     * Found once in init and reused by every bind, so bind never searches the view tree.
     */
    private val progressDataTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_progess1_widget, this, true)
        progressDataTextText = findViewById(R.id.progressDataTextText)
    }

    override fun bind(config: HpProgress1WidgetConfig) {
        // A null progressData or text passes null straight to setTextOrGone.
        progressDataTextText.setTextOrGone(config.progressData?.text?.text)
    }
}
