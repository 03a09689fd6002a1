/*
 * Holds the right buttons, search bar, right image, location header and animation shared by
 * search-style headers. The class is open so other header types can inherit these Gson-read
 * fields.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Gson also fills these inherited private fields when it parses a subclass such as TabHeaderData.
 */
open class SearchSnippetHeaderData:Serializable {
    @Expose
    @SerializedName("right_buttons")
    private var rightButtons: List<IconData>? = null
    @Expose
    @SerializedName("search_bar_data")
    private var searchBarData: SearchBarData? = null
    @Expose
    @SerializedName("right_image")
    private var rightImage: ImageData? = null
    @Expose
    @SerializedName("location_header_data")
    private var locationHeaderData: LocationHeaderData? = null
    @Expose
    @SerializedName("header_animation")
    private var headerAnimation: AnimationData? = null
}
