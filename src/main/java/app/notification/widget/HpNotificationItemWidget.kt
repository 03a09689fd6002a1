/*
 * Shows one notification row. It inflates its layout once and adds it as a child, then fills it
 * from a config on each bindConfig call. The image, title and body come from the resolved payload,
 * and the background color shows the read state. A tap passes the config to its owner.
 */
package app.notification.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.ItemInfoBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class HpNotificationItemWidget(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPNotificationItemWidgetConfig> {

    /**
     * Inflated with attachToRoot false so that init can add the root itself. The first access in
     * init triggers the lazy inflation.
     */
    private val binding by lazy {
        ItemInfoBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }


    override fun bindConfig(config: HPNotificationItemWidgetConfig) {
        with(binding) {
            val payload = config.notification?.resolvePayload()
            Glide.with(context).load(payload?.notification?.image).placeholder(R.drawable.restaurant).into(image)
            titleHtv.text = payload?.notification?.title
            subtitleHtv.text = payload?.notification?.body
            // Unread rows get a light tinted background, and read rows a plain white one.
            rootLayout.setBackgroundColor(if(config.isRead) Color.WHITE else Color.parseColor("#F6F9FD") )
            // Reformats the ISO timestamp into a readable date
            timestampHtv.text = DialogHelper.getTimeAgo(
                config.notification?.createdAt,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEE dd MMM yyyy hh:mm aa"
            )
            // This resolves to the widget's own listener, because the binding has none. Each bind
            // replaces it, so a click always reports the most recently bound config.
            setOnClickListener {
                config.owner?.handleHorizontalAction("action_notification_click", config)
            }
        }

    }
}
