/*
 * Wraps a PaymentsButton and a ProgressBar, inflated from one layout, so one view can swap its
 * label for a spinner while work runs. Clicks on the inner button are passed to this frame's
 * performClick, so click listeners go on the wrapper. setIsLoading stores the label in savedText
 * while the loader shows and restores it afterwards. The init block inflates first, then reads XML
 * attributes for type, dimension, text and enabled state, and tints the loader to match the button
 * type.
 */
package payments.zomato.atoms

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import payments.zomato.R
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import paymentbinding.bindView

class PaymentsButtonWithLoader @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(ctx, attributeSet, defStyleAttr, defStyleRes), View.OnClickListener {
    /**
     * Both views are looked up lazily, so they must not be read before init inflates the layout.
     */
    private val buttonLazy: Lazy<PaymentsButton> = bindView(R.id.button)

    private val loaderLazy: Lazy<ProgressBar> = bindView(R.id.loader)

    // Button text kept aside while the loader is shown.
    private var savedText = ""
    override fun onClick(view: View?) {
        performClick()
    }

    private val button: PaymentsButton
        get() = buttonLazy.value

    private val loader: ProgressBar
        get() = loaderLazy.value

    fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            // Only a non-blank label is saved, so a second setIsLoading(true) call finds the blank
            // label and keeps the saved one.
            if (!button.getText().isBlank()) savedText = button.getText().toString()
            button.setText("")
            loader.setVisibility(View.VISIBLE)
        } else {
            // A label set during loading wins; otherwise savedText comes back, e.g. "Pay" saved
            // and the label now blank, so "Pay" returns.
            button.setText(if (!button.getText().isBlank()) button.getText() else savedText)
            savedText = ""
            loader.setVisibility(View.GONE)
        }
    }

    /** The name that the Java screens call. */
    fun setLoading(isLoading: Boolean) = setIsLoading(isLoading)

    /**
     * Only the inner button is enabled or disabled; the frame's own enabled state is not changed.
     */
    override fun setEnabled(enabled: Boolean) {
        button.setEnabled(enabled)
    }

    fun setText(str: String?) {
        button.getText()
        // A null leaves the current label untouched.
        if (str != null) {
            button.setText(str)
        }
    }

    fun setTextSize(dimenRes: Int) {
        // Unit 0 is pixels, which matches getDimension, since it already returns a pixel value.
        button.setTextSize(0, getResources().getDimension(dimenRes))
    }

    fun setText(text: SpannableString) {
        button.setText(text)
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.payments_button_with_loader, this, true)
        loader.setVisibility(View.GONE)
        button.setOnClickListener(this)
        // Missing attributes fall back to type 0, dimension 0 and enabled true.
        context?.getTheme()?.obtainStyledAttributes(attributeSet, R.styleable.PaymentsButtonWithLoader, 0, 0)
            ?.let { typedArray ->
                button.setButtonType(
                    typedArray.getInt(
                        R.styleable.PaymentsButtonWithLoader_buttonType, 0
                    )
                )
                button.setButtonDimension(
                    typedArray.getInt(
                        R.styleable.PaymentsButtonWithLoader_buttonDimension, 0
                    )
                )
                button.setText(
                    typedArray.getText(
                        R.styleable.PaymentsButtonWithLoader_text
                    )
                )
                setEnabled(
                    typedArray.getBoolean(
                        R.styleable.PaymentsButtonWithLoader_enabled, true
                    )
                )
                // Button types other than 0 and 1 leave the loader's drawable untinted.
                when (button.getButtonType()) {
                    0 ->
                        loader.getIndeterminateDrawable().setColorFilter(
                            getContext().getResources().getColor(R.color.loader_color_default),
                            PorterDuff.Mode.MULTIPLY
                        )
                    1 -> loader.getIndeterminateDrawable().setColorFilter(
                        getContext().getResources().getColor(R.color.loader_color_alternate),
                        PorterDuff.Mode.MULTIPLY
                    )
                }

                typedArray.recycle()
            }
    }
}
