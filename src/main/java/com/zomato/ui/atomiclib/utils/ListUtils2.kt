package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/**
 * Index-safe list access and the null-safe view and activity checks that the UI library shares.
 */
object ListUtils2 {

    /** The item at index, or null for a null list or an index out of range. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]

    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getItemAtIndex(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getItemSafely(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getItemAt(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getSafeItem(list: List<T>?, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun show(view: View?) = ViewUtils2.setVisible(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtils2.setGone(view)

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** The string, or "" for null. */
    @JvmStatic
    fun getSafeString(value: String?): String = value ?: ""

    /** The text, or "" for null. */
    @JvmStatic
    fun getNonNullText(text: CharSequence?): String = text?.toString() ?: ""

    /** The url that a lottie view loads an animation from; an empty one where the data has none. */
    @JvmStatic
    fun toAnimationUrl(url: String?): String = url.orEmpty()

    /** Runs [block] with [fragment] only while it is added to a live activity. */
    @JvmStatic
    fun runWithFragment(fragment: Fragment?, block: (Fragment) -> Unit) {
        if (fragment == null || !fragment.isAdded || isActivityInvalid(fragment.activity)) return
        block(fragment)
    }

    /** [percent] per cent of [total], e.g. 85 of 2000 gives 1700. */
    @JvmStatic
    fun getPercentage(total: Int, percent: Int): Int = total * percent / 100

    /** The server's text with its HTML markup (bold, colour, line breaks) turned into styled text. */
    @JvmStatic
    fun parseText(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The text as it shows, without its HTML markup, for measuring; null for no text. */
    @JvmStatic
    fun normalizeText(text: String?): String? = text?.let { parseText(it).toString() }
}
