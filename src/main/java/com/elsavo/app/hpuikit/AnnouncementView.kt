/*
 * Renders a tinted announcement banner from strings and colors, through two entry points that fix
 * part of the styling. showInfo and showSuccess each pass a full set of values to render, which
 * fills the layout and then makes the banner visible. The layout is inflated into this view on
 * first use of the binding, which is the first render.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.ui.binding.CartItemBinding
import app.ui.image.LoaderUtils
import app.text.hapticFeedback
import app.text.parseColorOrNull
import app.text.visibilityOf

/**
 * Announcement banner with an optional title, a subtitle, an optional left image,
 * a clickable right icon and a tinted background.
 */
class AnnouncementView @JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CartItemBinding by lazy {
        CartItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun render(
        title: String?,
        titleColor: String?,
        subtitle: String?,
        subtitleColor: String?,
        imageUrl: String?,
        iconRes: Int,
        bgColor: String?,
        onIconClick: (() -> Unit)?
    ) {
        // A color that fails to parse, or a background that isn't a GradientDrawable, leaves the
        // layout's background untouched.
        bgColor.parseColorOrNull()?.let { color ->
            (binding.announcementContainer.background as? GradientDrawable)?.setColor(color)
        }
        // Glide is asked to load even a null or blank URL, and the image view is then hidden
        // instead.
        Glide.with(context).load(imageUrl).into(binding.leftHiv)
        binding.leftHiv.visibility = visibilityOf(!imageUrl.isNullOrBlank())

        binding.badgeView.setImageResource(iconRes)

        binding.badgeView.setOnClickListener {
            // Haptic feedback runs before the caller's callback, which may be null.
            it.hapticFeedback().also { onIconClick?.invoke() }
        }

        // Title and subtitle text are read as HTML and hidden when null or blank.
        binding.titleView.applyStyle(
            text = title,
            textColor = titleColor,
            isHtml = true,
            visible = !title.isNullOrBlank()
        )

        binding.priceView.applyStyle(
            text = subtitle,
            textColor = subtitleColor,
            isHtml = true,
            visible = !subtitle.isNullOrBlank()
        )

        visibility = VISIBLE
    }

    fun showInfo(
        title: String?,
        subtitle: String?,
        bgColor: String?,
        imageUrl: String?,
        onIconClick: (() -> Unit)?
    ) {
        // A null or blank bgColor falls back to the fixed default, e.g. "  " fails takeIf and
        // gives the default.
        render(
            title = title,
            titleColor = "#363636",
            subtitle = subtitle,
            subtitleColor = "#363636",
            imageUrl = imageUrl,
            iconRes = LoaderUtils.placeholderRes,
            bgColor = bgColor?.takeIf { bgColor.isNotBlank() }
                ?: "#FFDBE0",
            onIconClick = onIconClick
        )
    }

    /**
     * No title, no image and a fixed background, so only the subtitle text and the icon show.
     */
    fun showSuccess(text: String, onIconClick: (() -> Unit)?) {
        render(
            title = null,
            titleColor = "#363636",
            subtitle = text,
            subtitleColor = "#363636",
            imageUrl = null,
            iconRes = LoaderUtils.placeholderRes,
            bgColor = "#E2F6E0",
            onIconClick = onIconClick
        )
    }
}
