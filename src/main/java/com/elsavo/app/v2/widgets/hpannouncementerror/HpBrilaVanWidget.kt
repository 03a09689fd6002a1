/*
 * Shows an icon from iconURL with header and message text. It reads three top-level config fields
 * into views looked up once from hp_brila_van_widget.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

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
 * View type 69 of HPWidgetAdapter: shows HPBrilaVanWidgetConfig's iconURL, headerText, messageText.
 */
class HpBrilaVanWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPBrilaVanWidgetConfig> {

    private val iconURL: ImageView
    private val headerText: TextView
    private val messageText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_brila_van_widget, this, true)
        iconURL = findViewById(R.id.iconURL)
        headerText = findViewById(R.id.headerText)
        messageText = findViewById(R.id.messageText)
    }

    override fun bind(config: HPBrilaVanWidgetConfig) {
        // The icon is hidden for a null, empty or whitespace-only URL. Any other string shows the
        // view, even if the load later fails.
        iconURL.isVisible = !config.iconURL.isNullOrBlank()
        // The icon is loaded on every bind, even for a missing URL, so a reused view does not keep
        // an earlier icon.
        Glide.with(this).load(config.iconURL).into(iconURL)
        headerText.setTextOrGone(config.headerText)
        messageText.setTextOrGone(config.messageText)
    }
}
