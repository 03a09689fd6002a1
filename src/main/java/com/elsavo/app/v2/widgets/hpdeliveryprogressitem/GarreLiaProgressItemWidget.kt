/*
 * Inflates a two-text layout for one delivery step. On each bind, the shared show helper gives
 * each text both its value and a font style from the config: the status gets activeStyle and the
 * timestamp gets inactiveStyle.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.setTextOrGone

/**
 * View type 67 of HPWidgetAdapter: shows the step's deliveryStatus.status in the config's
 * activeStyle and its timestamp in the inactiveStyle.
 */
class GarreLiaProgressItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<GarreLiaStatusWidgetConfig> {

    private val deliveryStatusStatus: TextView
    private val deliveryStatusTimeStamp: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.garre_lia_progress_item_widget, this, true)
        deliveryStatusStatus = findViewById(R.id.deliveryStatusStatus)
        deliveryStatusTimeStamp = findViewById(R.id.deliveryStatusTimeStamp)
    }

    override fun bind(config: GarreLiaStatusWidgetConfig) {
        show(deliveryStatusStatus, config.deliveryStatus?.status, config.activeStyle)
        show(deliveryStatusTimeStamp, config.deliveryStatus?.timeStamp, config.inactiveStyle)
    }

    /**
     * Text, colour and typeface are set together, so a reused view never keeps the previous step's
     * style. The style is applied even when setTextOrGone receives no text.
     */
    private fun show(view: TextView, text: String?, style: GarreLiaStatusWidgetConfig.FontStyle) {
        view.setTextOrGone(text)
        // setTextColor with an Int treats the value as a packed ARGB colour, not as a colour
        // resource id.
        view.setTextColor(style.fontColor)
        // fontFamily is looked up as a font resource id, and ResourcesCompat.getFont throws
        // Resources.NotFoundException when no such resource exists.
        view.typeface = ResourcesCompat.getFont(context, style.fontFamily)
    }
}
