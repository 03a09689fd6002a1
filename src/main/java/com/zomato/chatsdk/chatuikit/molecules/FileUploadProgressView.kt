/*
 * Shows a file upload as a vertical stack with a linear progress bar, an icon, a title and a
 * subtitle. The child views are found once in init. Each setData call reapplies progress mode,
 * visibility, range, colors and texts from a FileUploadData.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.helpers.setViewBgColor
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconFontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setIconData

class FileUploadProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val progressBar: LinearProgressIndicator
    private val iconText: ZIconFontTextView
    private val titleText: ZTextView
    private val subtitleText: ZTextView

    init {
        // Inflates the layout into this view, so the findViewById calls below resolve its
        // children.
        View.inflate(ctx, LayoutRes.fileUploadProgressView, this)

        progressBar = findViewById(IdRes.uploadProgress)
        iconText = findViewById(IdRes.uploadIcon)
        titleText = findViewById(IdRes.uploadTitle)
        subtitleText = findViewById(IdRes.uploadSubtitle)

        orientation = VERTICAL
    }

    // Indeterminate mode can only be switched while the indicator is hidden
    private fun setIndeterminateState(enabled: Boolean) {
        progressBar.visibility = GONE
        progressBar.isIndeterminate = enabled
        // The bar ends up visible here whatever the mode; setData then decides the final
        // visibility.
        progressBar.visibility = VISIBLE
    }

    fun setData(data: FileUploadData) {
        setIndeterminateState(data.isIndeterminate)
        // The bar is hidden only for a determinate upload with no range. For example, maxProgress
        // 0 with isIndeterminate false gives GONE, while an indeterminate upload stays visible
        // even at 0.
        progressBar.visibility = if (data.maxProgress == 0
            && !data.isIndeterminate
        ) GONE else VISIBLE
        // max is set before progress because ProgressBar clamps progress to the current max.
        progressBar.max = data.maxProgress
        progressBar.progress = data.progress
        // Unresolvable track or indicator colors leave the bar's previous colors in place.
        ResourceResolver.resolveColorData(context, data.trackColor)?.let {
            progressBar.setTrackColor(it)
        }
        ResourceResolver.resolveColorData(context, data.indicatorColor)?.let {
            progressBar.setIndicatorColor(it)
        }
        iconText.setIconData(
            IconFontData.create(
                iconData = data.icon,
                colorResId = ColorRes.uploadIcon
            )
        )
        // The icon background comes from the icon data's own bgColor and is left unchanged when
        // that color does not resolve.
        ResourceResolver.resolveColorData(context, data.icon.bgColor)?.let {
            iconText.setViewBgColor(it)
        }

        titleText.setTextData(
            TextData2.TextDataBuilder.create(
                type = 24,
                textData = data.title,
            ),
        )

        subtitleText.setTextData(
            TextData2.TextDataBuilder.create(
                type = 13,
                textData = data.subtitle,
                colorResId = ColorRes.uploadSubtitle,
                ),
        )
    }

}
