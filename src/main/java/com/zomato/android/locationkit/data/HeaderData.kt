/*
 * Carries header settings read from JSON: display flags, title, subtitle, search bar and filter
 * button, all private. It also offers a clone that copies them through the shared Gson instance.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.utils.ErrorLogger
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class HeaderData : Serializable, Cloneable {
    @Expose @SerializedName("should_hide_menu_tabs") private var shouldHideMenuTabs: Boolean? = null
    @Expose @SerializedName("use_sticky_menu_tabs") private var useStickyMenuTabs: Boolean? = null
    @Expose @SerializedName("should_show_category_rail") private var shouldShowCategoryRail: Boolean? = null
    @Expose @SerializedName("title") private var title: TextData? = null
    @Expose @SerializedName("subtitle") private var subtitle: TextData? = null
    @Expose @SerializedName("search_bar") private var searchBar: SearchBarData? = null
    @Expose @SerializedName("filter_button") private var filterButton: IconData? = null
    @Expose @SerializedName("show_sticky_category_header") private var showStickyCategoryHeader: Boolean? = null

    // Deep copy through a JSON round trip
    public override fun clone(): Any {
        return try {
            // Serializing and parsing both use the Gson returned for ErrorLogger.getParserKey(),
            // so the copy holds exactly the fields that this Gson writes. Nested objects such as
            // TextData come back as new instances, not shared references.
            val json = BaseGsonParser.getGson(ErrorLogger.getParserKey()).toJson(this)
            BaseGsonParser.getGson(ErrorLogger.getParserKey()).fromJson(json, HeaderData::class.java)
        } catch (e: JsonSyntaxException) {
            ErrorLogger.logException(e)
            // On a JsonSyntaxException the exception is logged and a bare Any is returned, not a
            // HeaderData; other exceptions are not caught.
            Any()
        }
    }
}
