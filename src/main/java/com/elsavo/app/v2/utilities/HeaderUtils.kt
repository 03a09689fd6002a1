package com.elsavo.app.v2.utilities

import android.content.res.Resources
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.android.zcommons.utils.GsonProvider
import kotlin.math.roundToInt
import okhttp3.Headers
import app.text.parseColorOrNull

/**
 * Reads the headers of an API reply into a map (of a repeated header, the last value is kept), and
 * converts the dp sizes of headers and cards into pixels. copyList hands a screen's widgets to
 * its LiveData as a new list, so that later changes to the screen's own list are not seen there.
 * toJsonObject gives an endpoint's body or a screen's parameter map as the JSON object of a request.
 */
object HeaderUtils {

    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()


    fun headersToMap(headers: Headers): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (i in 0 until headers.size) {
            map[headers.name(i)] = headers.value(i)
        }
        return map
    }

    fun toMap(headers: Headers): Map<String, String> = headersToMap(headers)

    fun toHeaderMap(headers: Headers): Map<String, String> = headersToMap(headers)

    fun <T> copyList(list: List<T>): List<T> = ArrayList(list)

    /** A JSON element as it is, anything else through the app's Gson; null unless it is an object. */
    fun toJsonObject(value: Any?): JsonObject? {
        val json = value as? JsonElement ?: GsonProvider.gson.toJsonTree(value)
        return if (json.isJsonObject) json.asJsonObject else null
    }

    /** The colour of a colour text ("#RRGGBB"), or null when it is blank or no colour. */
    fun parseColor(color: String?): Int? = color.parseColorOrNull()

    /** The URL when it is a valid web address, else null. */
    fun getValidUrl(url: String?): String? = url?.takeIf { android.webkit.URLUtil.isValidUrl(it) }

    /**
     * The analytics event of a product card's add-to-cart action: the first add and a plus tap
     * share one name, a minus tap has its own; typed quantities and a missing action give null.
     */
    fun getAddToCartEventName(action: com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action?): String? =
        when (action) {
            is com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action.IDEAL_STATE_CLICK,
            is com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action.INCREMENT_CLICK -> "hp_product_card_add_tap"
            is com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
            else -> null
        }
}
