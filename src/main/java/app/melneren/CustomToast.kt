/*
 * A Toast subclass that shows a message in an inflated header-bar layout, coloured for success or
 * for error. Both public show methods fill the same view through setupView and then call the base
 * show. The plain show override throws, so callers have to go through showSuccess or showError.
 */
package app.melneren

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.binding.HeaderBarBinding

class CustomToast(val context: Context) : Toast(context) {
    /**
     * Inflated once, on the first setupView call, with no parent. Every later message reuses and
     * recolours this same view.
     */
    private val binding by lazy {
        HeaderBarBinding.inflate(LayoutInflater.from(context), null)
    }

    private fun setupView(message: String, textColor: Int, backgroundColor: Int) {
        this.setGravity(Gravity.BOTTOM, 0, 100)
        this.setDuration(Toast.LENGTH_SHORT)
        this.setView(binding.root)
        binding.run {
            titleText.text = message
            titleText.setTextColor(textColor)
            (rootLayout.background as? GradientDrawable?)?.run {
                setColor(backgroundColor)
            }
        }
    }

    fun showSuccess(message: String) {
        setupView(
            message = message,
            textColor = ContextCompat.getColor(context, R.color.successText),
            backgroundColor = ContextCompat.getColor(context, R.color.successBackground)
        )
        // The base show is called directly because this class's own show throws.
        super.show()
    }

    fun showError(message: String) {
        setupView(
            message = message,
            textColor = ContextCompat.getColor(context, R.color.errorText),
            backgroundColor = ContextCompat.getColor(context, R.color.errorBackground)
        )
        super.show()
    }

    override fun show() {
        throw Exception("Not Allowed")
    }
}
