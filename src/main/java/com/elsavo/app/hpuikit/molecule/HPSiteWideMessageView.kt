/*
 * Shows a site-wide banner: bindInfo hides the content container for null input, otherwise gives
 * it a top-rounded bordered background and fills the optional media, HTML text and call-to-action
 * row from an HPSiteWideMessageInfo. A listener set through setCallbackListener gets the whole
 * info object when the call-to-action is clicked, including fields such as actionType and
 * redirectionParams that are never displayed.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.HpSiteWideMessageViewBinding
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility

class HPSiteWideMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        HpSiteWideMessageViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Read at click time rather than at bind time, so a listener set after bindInfo still receives
     * clicks; while it is null, clicks do nothing.
     */
    private var callback:Callback2? = null

    fun dpToPx(dp: Float): Int {
        return ScreenUtils.dpToPx(context, dp)
    }

    fun bindInfo(info: HPSiteWideMessageInfo?) {
        if (info == null) {
            binding.contentLl.visibility = View.GONE
            return
        }

        binding.contentLl.visibility = View.VISIBLE
        with(binding.contentLl) {
                // Only the two top corners are rounded, by 6dp each, with a 1dp border; the color
                // strings are passed through from the info unchanged.
                setRoundedBackground(
                    backgroundColor = info.bgColor,
                topLeft = dpToPx(6f).toFloat(),
                topRight = dpToPx(6f).toFloat(),
                borderWidth = ScreenUtils.dpToPx(context, 1f),
                borderColor = info.borderColor,
            )
        }
        with(binding.mediaView) {
            val mediaUrl = info.mediaUrl
            // The media view is hidden when the URL is null, empty or whitespace, yet setMedia
            // still receives that URL.
            mediaUrl.isNullOrBlank().let {
                visibility = toVisibility(!it)
            }
            setMedia(mediaUrl)
        }
        with(binding.textHitv) {
            bindData(text = info.text, isHtmlText = true, showIfEmpty = !info.text.isNullOrBlank())
        }

        with(binding.ctaTextHitv) {
            bindData(text = "${info.primaryCTAText} ", iconURLRight = info.primaryCTATextImageUrl, textColorHex = info.primaryCTATextColor)
            // null text passes null, not false
            visibility = toVisibility(info.primaryCTAText?.let { !it.isBlank() })
            // Each bind replaces the click listener, so a click reports the info from the most
            // recent bindInfo call.
            setDebouncedClickListener {
                callback?.onClick(info)
            }
        }
    }
    fun setCallbackListener(callback: Callback2){
        this.callback = callback
    }

    data class HPSiteWideMessageInfo(
        val bgColor: String?,
        val borderColor: String?,
        val mediaUrl: String?,
        val text: String?,
        val primaryCTAText: String?,
        val primaryCTATextColor: String?,
        val primaryCTATextImageUrl: String?,
        val actionType: String?,
        val redirectionParams: String?
    )

    interface Callback2{
        fun onClick(info: HPSiteWideMessageInfo)
    }
}
