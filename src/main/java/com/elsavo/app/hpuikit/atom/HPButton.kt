package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.utilities.dpToPx

class HPButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Shows text on the background colour colorData (a hex colour; an unparsable one keeps the
     * button's own), greyed out when buttonClickState is "DISABLED", with paddings in dp and, when
     * isRounded, corners of half the button's height at 48 dp.
     */
    fun setText(
        text: String?,
        colorData: String? = null,
        buttonClickState: String? = null,
        leftPadding: Float = 0f,
        rightPadding: Float = 0f,
        topPadding: Float = 0f,
        bottomPaddings: Float = 0f,
        isRounded: Boolean = false
    ) {
        this.text = text
        setPadding(dpToPx(leftPadding), dpToPx(topPadding), dpToPx(rightPadding), dpToPx(bottomPaddings))
        val color = if (buttonClickState == "DISABLED") Color.parseColor("#E6E9EF")
        else colorData.parseColorOrNull() ?: return
        setRoundedBackground(this, color, if (isRounded) dpToPx(24f).toFloat() else 0f)
    }
}
