package com.elsavo.app.hpuikit.atom

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.text.parseColorOrNull
import app.text.setHtmlText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The account screens' forms of HPTextView's setters: a text shown only when isViewVisible, with
 * a start icon from a drawable (iconRes) or a URL (iconUrl, sized iconSizePxW by iconSizePxH when
 * given) and an end icon font text (endIcon).
 */
fun HPTextView.setData(
    text: String?,
    isViewVisible: Boolean = true,
    iconUrl: String? = null,
    iconSizePxH: Int = 0,
    iconSizePxW: Int = 0,
    endIcon: String? = null,
    iconRes: Int? = null
) {
    this.text = if (endIcon.isNullOrBlank()) text.orEmpty() else "${text.orEmpty()} $endIcon"
    visibility = if (isViewVisible) View.VISIBLE else View.GONE
    setStartIcon(iconRes, iconUrl, iconSizePxW, iconSizePxH)
}

/**
 * Sets the text (as HTML when isHtml) in a hex colour, with a start icon (iconRes) or an icon
 * font code before it (iconCode); isEnabled sets the view's enabled state and, as a check box
 * (isCheckbox), isChecked its selected state.
 */
fun HPTextView.setup(
    text: String?,
    textColor: String? = null,
    iconRes: Int? = null,
    iconCode: String? = null,
    isHtml: Boolean = false,
    isEnabled: Boolean = true,
    isCheckbox: Boolean = false,
    isChecked: Boolean = false
) {
    val shown = if (iconCode.isNullOrBlank()) text.orEmpty() else "$iconCode ${text.orEmpty()}"
    if (isHtml) setHtmlText(shown) else this.text = shown
    textColor.parseColorOrNull()?.let { setTextColor(it) }
    setStartIcon(iconRes, null, 0, 0)
    this.isEnabled = isEnabled
    if (isCheckbox) isSelected = isChecked
}

/**
 * Sets the text, bold when isBold, in a hex colour, with an icon font text before it (iconText)
 * or a start drawable (drawableRes). isTranslateAnimationEnabled slides the text in.
 */
fun HPTextView.setIconText(
    text: String?,
    drawableRes: Int? = null,
    isBold: Boolean = false,
    color: String? = null,
    iconText: String? = null,
    isTranslateAnimationEnabled: Boolean = false
) {
    this.text = if (iconText.isNullOrBlank()) text.orEmpty() else "$iconText ${text.orEmpty()}"
    if (isBold) setTypeface(typeface, Typeface.BOLD)
    color.parseColorOrNull()?.let { setTextColor(it) }
    setStartIcon(drawableRes, null, 0, 0)
    if (isTranslateAnimationEnabled) {
        translationX = width / 4f
        animate().translationX(0f).start()
    }
}

private fun HPTextView.setStartIcon(iconRes: Int?, iconUrl: String?, width: Int, height: Int) {
    if (iconRes != null) {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconRes), null, null, null)
        return
    }
    if (iconUrl.isNullOrBlank()) return
    Glide.with(this).load(iconUrl).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val w = if (width > 0) width else resource.intrinsicWidth
            val h = if (height > 0) height else resource.intrinsicHeight
            resource.setBounds(0, 0, w, h)
            setCompoundDrawables(resource, null, null, null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
