package app.widget.banner.newbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget
import android.widget.ImageView
import app.home.banner2.HomeBannerType2WidgetConfig
import com.bumptech.glide.Glide

/**
 * The home progress card: title, text, image and primary action.
 */
class NewHomeBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<HomeBannerType2WidgetConfig> {
    private val titleText = TextView(context)
    private val descText = TextView(context)
    private val mediaImage = ImageView(context)
    private val primaryCta = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleText)
        addView(descText)
        addView(mediaImage)
        addView(primaryCta)
    }

    override fun bindConfig(config: HomeBannerType2WidgetConfig) {
        val body = config.homeBanner?.body
        titleText.show(body?.title)
        descText.show(body?.primaryText)
        Glide.with(this).load(body?.mediaUrl).into(mediaImage)
        mediaImage.isVisible = !body?.mediaUrl.isNullOrBlank()
        primaryCta.show(body?.primaryCTA?.text)
        primaryCta.setOnClickListener { config.owner?.handleHorizontalAction("action_home_banner_type2_click", body?.primaryCTA) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
