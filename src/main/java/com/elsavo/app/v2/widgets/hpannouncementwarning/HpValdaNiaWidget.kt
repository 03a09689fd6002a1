/*
 * Puts the config's single text field into the one text view of hp_valda_nia_widget, which is
 * found once during init.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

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
 * View type 70 of HPWidgetAdapter: shows HPValdaNiaWidgetConfig's text.
 */
class HpValdaNiaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPValdaNiaWidgetConfig> {

    private val text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_valda_nia_widget, this, true)
        text = findViewById(R.id.text)
    }

    override fun bind(config: HPValdaNiaWidgetConfig) {
        // Nothing else is read from the config. A null text is passed to setTextOrGone unchanged.
        text.setTextOrGone(config.text)
    }
}
