/*
 * Serializable Gson wrapper holding the LocationData parsed from the "locations" JSON key.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UIData : Serializable {

  @SerializedName("locations")
  @Expose
  private var locations: LocationData? = null
}
