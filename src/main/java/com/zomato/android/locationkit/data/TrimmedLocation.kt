/*
 * Holds one location record as a Gson-mapped, Java-serializable bean: each annotated property
 * binds to the JSON key named in its @SerializedName, and keys missing from the payload keep the
 * defaults set here. Nested Place, City and IconData values are parsed through the same mapping.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

class TrimmedLocation : Serializable {

  @SerializedName("location_type")
  @Expose
  var locationType: String? = null

  @SerializedName("entity_latitude")
  @Expose
  var entityLatitude: Double = 0.toDouble()

  @SerializedName("entity_longitude")
  @Expose
  var entityLongitude: Double = 0.toDouble()

  @SerializedName("is_order_location")
  @Expose
  var isOrderLocation: Int = 0

  @SerializedName("address_id")
  @Expose
  var addressId: Int = 0

  @SerializedName("place")
  @Expose
  var place: Place? = null

  @SerializedName("icon")
  @Expose
  var icon: IconData? = null

  @SerializedName("distance")
  @Expose
  var distance: String? = null

  @SerializedName("distance_text")
  @Expose
  var distanceText: String? = null

  @SerializedName("poi_status")
  @Expose
  var poiStatus: String? = null

  @SerializedName("city_id")
  @Expose
  var cityId: Int? = null

  @SerializedName("token")
  @Expose
  var token: String? = null

  var accuracy: Double? = null

  @SerializedName("city")
  @Expose
  var city: City? = null

  var speed: Double? = null

  @SerializedName("delivery_subzone_alias_id")
  @Expose
  var deliverySubzoneAliasId: Int = 0

  @SerializedName("entity_id")
  @Expose
  var entityId: Int = 0

  /**
   * Nullable with a 0 default: a missing key leaves 0, while an explicit JSON null sets null.
   */
  @SerializedName("location_id")
  @Expose
  var locationId: Int? = 0

  @SerializedName("entity_name")
  @Expose
  var entityName:String? = ""

  @SerializedName("entity_name_alias")
  @Expose
  var entityNameAlias:String? = ""

  @SerializedName("entity_title")
  @Expose
  var entityTitle:String? = ""

  @SerializedName("entity_subtitle")
  @Expose
  var entitySubtitle:String? = ""

  @SerializedName("entity_type")
  @Expose
  var entityType:String? = ""

  @SerializedName("user_defined_latitude")
  @Expose
  var userDefinedLatitude:Double? = 0.0

  /**
   * Initializers run in declaration order, so this copies userDefinedLatitude's 0.0;
   * locationLatitude and locationLongitude chain the same way, and all four start at 0.0 until
   * JSON sets them.
   */
  @SerializedName("user_defined_longitude")
  @Expose
  var userDefinedLongitude:Double? = userDefinedLatitude

  @SerializedName("location_latitude")
  @Expose
  var locationLatitude:Double? = userDefinedLongitude

  @SerializedName("location_longitude")
  @Expose
  var locationLongitude:Double? = locationLatitude

  @SerializedName("is_google_search_enabled")
  @Expose
  var isGoogleSearchEnabled:Boolean? = false

  @SerializedName("display_title")
  @Expose
  var displayTitle:String? = ""

  @SerializedName("display_subtitle")
  @Expose
  var displaySubtitle:String? = ""

  @SerializedName("location_alias")
  @Expose
  var locationAlias:String? = ""

  var isEnabled:Boolean = true

  companion object
}
