/*
 * Extension helpers for views and data. They cover a text field listener with a delayed callback,
 * dp-to-pixel scaling through DimensionConverter with the application context, price and file-size
 * text, and edits to BaseConfig lists by type. They also include small conversions that turn bad
 * input into null. The paired scale functions and properties all call the nullable extensions, so
 * a change there affects every form.
 */
package app.elsavo.utilities

import android.graphics.Color
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.core.AppContext
import app.widgets.BaseConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import ui.layout.DimensionConverter
import com.google.gson.JsonObject as CategoryModel
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Installs a DebouncedTextWatcher, then a focus listener. setOnFocusChangeListener replaces any
 * earlier listener, so a second call on the same view keeps only the latest onFocus and
 * afterUserDone. With a null scope, afterTextChangedDelay is never called.
 */
fun TextView.addTextWatcher(
    onFocus: () -> Unit = {},
    scope: CoroutineScope? = null,
    delayMillis: Long = 200L, // e.g., 200ms
    afterTextChangedDelay: (Editable?) -> Unit = { },
    afterTextChanged: (Editable?) -> Unit = { },
    afterUserDone: (Editable?) -> Unit = {},
    onTextChanged: (CharSequence?) -> Unit = {},
){
    addTextChangedListener(
        DebouncedTextWatcher(
            afterTextChangedCallback = afterTextChanged,
            scope = scope,
            delayMillis = delayMillis,
            afterTextChangedDelay = afterTextChangedDelay,
            onTextChangedCallback = onTextChanged
        )
    )
    // Losing focus reports the current text once through afterUserDone, and gaining focus only
    // calls onFocus.
    setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus.not()) afterUserDone(editableText)
        if (hasFocus) onFocus()
    }
}

/** Removes from the list every item of the given widget type. */
fun removeItemById(list: MutableList<BaseConfig>, type: Int) {
    list.removeAll { it.type == type }
}

/**
 * Null entries are skipped, so the copy can be shorter than the source, and each kept entry goes
 * through asConfig.
 */
fun List<BaseConfig?>.copyList(): List<BaseConfig> {
    val list = ArrayList<BaseConfig>()
    for (i in indices) getOrNull(i)?.let { list.add(it.asConfig()) }
    return list
}

/**
 * A null value counts as 0 dp, and the ToInt forms truncate, so 2.75 px becomes 2.
 */
fun Float?.scaleFloat(): Float = DimensionConverter.dpToPx(AppContext.application, this ?: 0f)

fun Int?.scaleInt(): Float = DimensionConverter.dpToPx(AppContext.application, this ?: 0)

fun Float?.scaleFloatToInt(): Int = DimensionConverter.dpToPx(AppContext.application, this ?: 0f).toInt()

fun Int?.scaleIntToInt(): Int = DimensionConverter.dpToPx(AppContext.application, this ?: 0).toInt()

// The callers also scale in these two forms: scaleIntToInt(6) and 6.scaleIntToInt.
fun scaleIntToInt(value: Int): Int = value.scaleIntToInt()

val Int.scaleIntToInt: Int get() = scaleIntToInt()

fun scaleFloatToInt(value: Float): Int = value.scaleFloatToInt()

fun scaleInt(value: Int): Float = value.scaleInt()

val Int.scaleInt: Float get() = scaleInt()

val Float.scaleFloat: Float get() = scaleFloat()

fun scaleFloat(value: Float): Float = value.scaleFloat()

// Use RoundingMode.HALF_UP for standard rounding
private val decimalFormat = DecimalFormat("#,###.00").apply {
    roundingMode = RoundingMode.HALF_UP
}

/**
 * HALF_UP with two decimals: 1234.5 gives "1,234.50". Then 0.5 formats as ".50" and gets a leading
 * zero, and 1234.0 drops ".00" to read "1,234".
 */
fun Double.formatPrice(): String = decimalFormat.format(this).let {
    if (it[0] == '.') "0$it" else it
}.replace(".00","")

/** The same price text, for the callers that pass the amount as an argument. */
@JvmName("formatAmount")
fun formatPrice(value: Double): String = value.formatPrice()

/**
 * A missing file counts as 0 bytes; 2048 bytes gives 2.0 KB.
 */
fun File.size(): Double = if (!exists()) 0.0 else length().toDouble()

fun File.sizeInKb(): Double = size() / 1024

fun File.sizeInMb(): Double = sizeInKb() / 1024

fun MutableList<BaseConfig>.hpRemove(id: Int) {
    // Unlike removeItemById, this removes only the first item of that type, and an index of -1
    // leaves the list unchanged.
    indexOfFirst { it.type == id }
        .takeIf { it >= 0 }
        ?.let { removeAt(it) }
}


inline fun <R, A, B> ifBothNotNull(a: A?, b: B?, function: (A, B) -> R): R? = if (a != null && b != null) function(a, b) else null

fun String?.nullIfBlank() = if (this == null || this.isBlank()) null else this

/**
 * Each referenced id is looked up through the root view on every call.
 */
fun Group.setAllEnabled(isEnable: Boolean) = referencedIds.forEach { id ->
    this.rootView.findViewById<View>(id).isEnabled = isEnable
}

fun Group.setAllOnClickListener(listener: (View) -> Unit) = referencedIds.forEach {
    this.rootView.findViewById<View>(it).setOnClickListener(listener)
}

/**
 * Blank text and any string that Color.parseColor rejects both give null instead of throwing.
 */
fun String?.parseColorOrNull(): Int? = try {
    if (this.isNullOrBlank()) null
    else Color.parseColor(this)
} catch (e: Exception) {
    null
}

/**
 * Round-trips the value through Gson JSON into a JsonObject, and any failure returns null.
 */
fun Any?.convertToModel(): CategoryModel? {
    return try {
        val json = Gson().toJson(this)
        Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<CategoryModel>() {}.type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Keeps only the first value for each header name, in the order toMultimap returns them.
 */
fun okhttp3.Headers.toMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for ((key, values) in toMultimap()) {
        values?.getOrNull(0)?.let { map[key] = it }
    }
    return map
}

fun toSingleValueMap(headers: okhttp3.Headers): Map<String, String> = headers.toMap()

/**
 * Text that already starts with "+91" is returned unchanged, and exactly 10 characters get "+91"
 * added, as "0123456789" becomes "+910123456789". Any other input gives null, and the characters
 * are not checked for digits.
 */
fun String?.normalizePhone(): String? = try {
    if (this == null) null
    else if (this.startsWith("+91")) this
    else if (this.length == 10) "+91$this"
    else null
} catch (e: Exception) {
    null
}
