/*
 * Shows a video's duration as formatted text inside a horizontal pill. Its rounded background is
 * applied once in init. setVideoDuration only updates the text.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class VideoInfoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private var durationText: ZTextView

    init {
        inflate(ctx, LayoutRes.videoInfoView, this)
        durationText = findViewById(IdRes.videoDuration)
        orientation = HORIZONTAL
        // The background uses the theme color and the corner radius dimension from resources, so
        // it matches the current theme.
        setRoundedBackground(ThemeColors.getThemeColor(context, ColorRes.videoInfoBackground), ctx.resources.getDimension(
            DimenRes.videoInfoCornerRadius))
    }

    /**
     * The nullable millis value is passed unchanged to DurationFormatter.formatDuration, which
     * produces the shown text.
     */
    fun setVideoDuration(millis: Long?) {
        durationText.setTextData(
            TextData2.TextDataBuilder.create(
                type = 12,
                text = DurationFormatter.formatDuration(millis),
                colorResId = ColorRes.videoDurationText
            )
        )
    }

}
