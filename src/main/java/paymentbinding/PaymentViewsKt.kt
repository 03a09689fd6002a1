/*
 * Data binding adapters for the payment kit's views. A null, blank or false value hides a view
 * with GONE, and present data shows it and fills in text, colour, image or loading state. The
 * input field also gets a two-way text binding. The fixed file name lets Java and generated
 * binding code reach these functions as static methods of PaymentViewsKt.
 */
@file:JvmName("PaymentViewsKt")

package paymentbinding

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import app.ui.image.ColorUtils
import di.ImageLoader
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField
import payments.zomato.ui.android.iconFonts.IconFontTextView

/**
 * Sets a plain click listener on the button; the payment kit's bindings call it as
 * setButtonClickListener.
 */
@JvmName("setButtonClickListener")
fun PaymentsButtonWithLoader.onClick(clickListener: View.OnClickListener) {
    setOnClickListener(clickListener)
}

@BindingAdapter(value = ["app:setInputText"], requireAll = false)
@JvmName("setInputText")
fun PaymentsTextInputField.setText(text: String?) {
    // Null text leaves the field as it is. Equal text is not set again, which keeps the cursor in
    // place and stops the watcher below from firing onChange and feeding the same value back in a
    // loop.
    text?.apply {
        if (this != getText()) {
            editText?.setText(Editable.Factory.getInstance().newEditable(text))
        }
    }
}

fun PaymentsTextInputField.getText(): String {
    return editText?.text.toString()
}

/**
 * Every text change, typed or set in code, tells the binding to read the value back; a null
 * listener leaves a watcher that does nothing.
 */
@BindingAdapter(value = ["app:customInputFieldEvent"], requireAll = false)
fun PaymentsTextInputField.setTextWatcher(bindingListener: InverseBindingListener?) {
    editText?.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            bindingListener?.onChange()
        }

    })
}

@BindingAdapter(value = ["app:setVisibilityFromBoolean"])
@JvmName("setVisibilityFromBoolean")
fun View.setVisibility(show: Boolean?) {
    // Null keeps the current visibility; false uses GONE, so the view gives up its space.
    show?.apply {
        visibility = if (this) View.VISIBLE else View.GONE
    }
}

/**
 * Binding passes null for an absent colour attribute, and blank text such as spaces hides the
 * view. Without a colour, the view's current colour list is applied again, so a colour set by an
 * earlier call stays: a call with a colour followed by one without keeps the first colour.
 */
@BindingAdapter(value = ["app:setTextDataOrVanish", "app:overrideTextColor"], requireAll = false)
fun PaymentsTextView.setTextDataOrVanish(text: String?, color: String? = null) {
    if (text == null || text.isBlank()) {
        visibility = View.GONE

    } else {
        visibility = View.VISIBLE
        setText(text)
        if (color != null && !color.isBlank()) setTextColor(ColorUtils.parseColor(color))
        else setTextColor(textColors)
    }
}

@BindingAdapter(value = ["app:setIconTextDataOrVanish", "app:overrideTextColor"], requireAll = false)
fun IconFontTextView.setTextDataOrVanish(text: String?, color: String? = null) {
    if (text == null || text.isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
        if (color != null && !color.isBlank()) setTextColor(ColorUtils.parseColor(color))
        else setTextColor(textColors)
    }
}

@BindingAdapter(value = ["app:setLoaderOrVanish"], requireAll = false)
fun ProgressBar.setLoaderOrVanish(loader: Boolean) {
    visibility = if (loader) View.VISIBLE else View.GONE
}

@BindingAdapter("app:setButtonLoading")
@JvmName("setButtonLoading")
fun PaymentsButtonWithLoader.buttonLoader(loading: Boolean) {
    setIsLoading(loading)
}

@BindingAdapter(value = ["app:setImageOrVanish"])
fun ImageView.setImageOrVanish(url: String?) {

    // The view is shown before loading starts and hidden again only if loading fails; a blank URL
    // hides it at once.
    if (url == null || url.isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        ImageLoader.displayImage(this, null, url, 0, object: ImageLoader.ImageLoadingListener {

            override fun onLoadingComplete(view: View?, bitmap: Bitmap) {

            }

            override fun onLoadingFailed(view: View?) {
                this@setImageOrVanish.visibility = View.GONE
            }

            override fun onLoadingStarted(view: View?) {

            }

        })
    }
}

/**
 * Plain text with the view's own colour; blank text hides the view.
 */
fun PaymentsTextView.setTextOrVanish(text: String?) = setTextDataOrVanish(text)

/**
 * An icon font glyph with the view's own colour; a blank glyph hides the view.
 */
fun IconFontTextView.setIconOrVanish(icon: String?) = setTextDataOrVanish(icon)

/**
 * Same as setIconOrVanish; neither passes a colour.
 */
fun IconFontTextView.setIconTextOrVanish(icon: String?) = setTextDataOrVanish(icon)
