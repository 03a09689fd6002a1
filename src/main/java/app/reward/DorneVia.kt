/*
 * Binds a DorneViaConfig to a row made of two images and three styled views. In bindConfig, Glide
 * loads bgImageUrl and mediaUrl using the application context. trailingIcon gets titleBgColor as
 * its background, or a default string resource. The title and subtitle are styled as HTML. The
 * binding is inflated lazily and its container is added in init.
 */
package app.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconRowBinding2
import app.res.Strings
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class DorneVia(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<DorneViaConfig> {

    private val binding by lazy {
        IconRowBinding2.inflate(
            LayoutInflater.from(context),
            this, false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(binding.container)
    }

    override fun bindConfig(config: DorneViaConfig) {
        // With the application context, Glide ties these loads to the application's lifecycle
        // rather than to the current screen.
        Glide.with(context.applicationContext).load(config.bgImageUrl).into(binding.leftImage)
        binding.trailingIcon.applyStyle(
            backgroundColor = if (config.titleBgColor.isNullOrEmpty()) {
                resources.getString(Strings.defaultTitle)
            } else {
                config.titleBgColor
            }
        )
        binding.rightIcon.applyStyle(
            text = config.title,
            isHtml = true
        )
        binding.leftIcon.applyStyle(
            text = config.subTitle,
            isHtml = true
        )
        Glide.with(context.applicationContext).load(config.mediaUrl).into(binding.centerImage)
    }
}
