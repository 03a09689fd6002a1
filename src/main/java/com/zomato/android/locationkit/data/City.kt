/*
 * Holds a city record that Gson fills from the JSON keys named in each @SerializedName; only id is
 * public, so the other fields can be set by parsing but not read or changed from outside.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City constructor() : Serializable {

    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("has_videos_tab")
    private var hasVideosTab = 0

    @Expose
    @SerializedName("country_id")
    private var countryId = 0

    @Expose
    @SerializedName("country_name")
    private var countryName: String? = null

    @Expose
    @SerializedName("latitude")
    private var latitude: String? = null

    @Expose
    @SerializedName("longitude")
    private var longitude: String? = null

    @Expose
    @SerializedName("use_miles")
    private var useMiles = 0

    @Expose
    @SerializedName("has_table_finder")
    private var hasTableFinder = 0

    /**
     * name defaults to an empty string rather than null, so a city parsed without a "name" key
     * keeps "".
     */
    @Expose
    @SerializedName("name")
    private var name: String? = ""
}
