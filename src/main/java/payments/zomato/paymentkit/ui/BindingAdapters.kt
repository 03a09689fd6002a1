/*
 * Data-binding adapters that let layout XML drive paymentkit widgets: text fields, images,
 * loaders, margins, text styling, visibility and backgrounds. Several adapters hide a view with
 * GONE when given empty input instead of showing blank content.
 */
package payments.zomato.paymentkit.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.ui.utils.getParsedColor

@BindingAdapter("text")
fun ZTextInputField.setText(text: String?) {
    // Writes only when the new text is non-null and differs from what is shown. This avoids
    // resetting the cursor and looping with the inverse adapter below. Null leaves the field
    // unchanged.
    editText?.run {
        if(text != null && getText().toString() != text)
            setText(Editable.Factory.getInstance().newEditable(text))
    }
}

@InverseBindingAdapter(attribute = "text")
fun ZTextInputField.getText(): String = editText?.text.toString()

@BindingAdapter("minCharacters")
fun ZTextInputField.maxCharacters(max: Int) {
    // Replaces any existing input filters with a single length cap; for example, max 10 stops
    // input after ten characters.
    editText?.filters = arrayOf(InputFilter.LengthFilter(max))
}

@BindingAdapter("srcOrVanish")
fun ZRoundedImageView.setImageOrVanish(resUrl: String?) {
    // Null, empty or whitespace-only URLs hide the view; otherwise it is shown and loaded.
    if (resUrl.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        ZImageLoader.loadImageWithListener(
            this,
            null,
            resUrl,
            0,
            object : ZImageLoader.ImageLoadingListener {

                override fun onLoadingStarted(view: View?) {}

                override fun onLoadingComplete(view: View?, bitmap: Bitmap) {}

                override fun onLoadingFailed(
                    view: View?,
                    failReason: Exception?,
                    errors: List<Throwable>?
                ) {
                    // A failed load hides the view again, so a broken URL leaves no empty image
                    // slot.
                    visibility = View.GONE
                }
            }
        )
    }
}

@BindingAdapter("loaderOrVanish")
fun ProgressBar.setLoaderOrVanish(isLoaderVisible: Boolean) {
    visibility = if (isLoaderVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("bottomMargin")
fun setBottomMargin(view: View, bottomMargin: Float) {
    // Only margin-aware layout params are changed; any other kind leaves the view untouched.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    params?.let {
        // The float is rounded to whole pixels; for example, 7.5f becomes 8.
        it.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(bottomMargin))
    }
    params?.let {
        // Reassigning the params makes the view request a new layout, so the margin takes effect.
        view.layoutParams = it
    }
}

/**
 * With requireAll = false either attribute can be bound alone, and an unbound color arrives as
 * null.
 */
@BindingAdapter("textOrVanish", "color", requireAll = false)
fun ZTextView.setTextDataOrVanish(text: String?, textColor: String? = null) {
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
        if (textColor.isNullOrBlank())
            // A blank color keeps the current text colors by re-applying them.
            setTextColor(getTextColors())
        else
            setTextColor(textColor.getParsedColor())
    }
}


@BindingAdapter("visibility")
fun View.setVisibility(isVisible: Boolean?) {
    // Null leaves visibility untouched; false uses GONE, so the view frees its layout space.
    if(isVisible != null)
        visibility = if(isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["nullableColor"])
fun View.setBackgroundColorOrTransparent(
    colorInt: Int?
) {
    if (colorInt!= null) {
        setBackgroundColor(colorInt)
    } else {
        //set white bg, as default
        setBackgroundColor(Color.WHITE)
    }
}

@BindingAdapter("app:customTextWatcher")
fun ZTextInputField.setTextWatcher(attrChanged: InverseBindingListener?) {
    editText?.addTextChangedListener(object : TextWatcher {
        private val textAttrChanged = attrChanged

        override fun afterTextChanged(s: Editable) {
            //no op
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            //no op
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            //no op
        }
    })
}
