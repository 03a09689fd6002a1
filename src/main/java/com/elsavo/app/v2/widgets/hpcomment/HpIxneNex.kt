/*
 * Shows three texts from the config: a header, a hint and a body text. Init inflates the layout
 * and caches the views. Bind passes each value straight to its view.
 */
package com.elsavo.app.v2.widgets.hpcomment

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
 * View type 36 of HPWidgetAdapter: shows HPIxneNexConfig's headerText, hintText, text.
 */
class HpIxneNex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPIxneNexConfig> {

    private val headerText: TextView
    private val hintText: TextView
    private val text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ixne_nex, this, true)
        headerText = findViewById(R.id.headerText)
        hintText = findViewById(R.id.hintText)
        text = findViewById(R.id.text)
    }

    /**
     * The values are read directly from the config, with no nesting, so each view depends only on
     * its own field.
     */
    override fun bind(config: HPIxneNexConfig) {
        headerText.setTextOrGone(config.headerText)
        hintText.setTextOrGone(config.hintText)
        text.setTextOrGone(config.text)
    }
}
