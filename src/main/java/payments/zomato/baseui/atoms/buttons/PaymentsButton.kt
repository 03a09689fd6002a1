package payments.zomato.baseui.atoms.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton

/**
 * The payment screens' button. Type 0 is filled with the button colour under white text, type 1
 * is an outline in that colour with text of the same colour. Dimension 0, 1 and 2 are the large,
 * medium and small text sizes.
 */
open class PaymentsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var buttonType = 0
    private var buttonColor = DEFAULT_COLOR

    init {
        isAllCaps = false
        applyType()
    }

    fun getButtonType(): Int = buttonType

    fun setButtonType(type: Int) {
        buttonType = type
        applyType()
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyType()
    }

    fun setButtonDimension(dimension: Int) {
        val sizeSp = when (dimension) {
            0 -> 16f
            1 -> 14f
            else -> 12f
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    private fun applyType() {
        val density = resources.displayMetrics.density
        val shape = GradientDrawable().apply { cornerRadius = 8 * density }
        if (buttonType == 1) {
            shape.setColor(Color.TRANSPARENT)
            shape.setStroke((1 * density).toInt().coerceAtLeast(1), buttonColor)
            setTextColor(buttonColor)
        } else {
            shape.setColor(buttonColor)
            setTextColor(Color.WHITE)
        }
        background = shape
    }

    private companion object {
        val DEFAULT_COLOR: Int = Color.parseColor("#E23744")
    }
}
