package com.elsavo.app.hpuikit.utilities

import androidx.core.text.HtmlCompat
import android.widget.TextView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Same as toObject; the reified R lets callers choose the target type at the call site.
 */
inline fun <reified T> Any?.getValue(): T? {
    return this.toObject<T>()
}

// Converts any value to the requested type by round-tripping it through JSON
inline fun <reified R> Any?.toObject(): R? {
    // Reified R keeps generic arguments, so targets like List<Foo> deserialize with their element
    // type.
    return Gson().fromJson(
            Gson().toJson(this),
            object : TypeToken<R>() {}
                    .type
    )
}

/**
 * Shows the kit's text, which the server sends as HTML.
 */
fun HPTextView.setHPText(text: String?) {
    this.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
}

/** Shows a message as it is given. */
fun TextView.setDisplayText(text: String) {
    this.text = text
}
