/*
 * Carries one outlet's RestaurantData plus a string key and an int type to MerchantOutletWidget,
 * and can be written to a Parcel and rebuilt from one. The parcel layout is an int flag (1 if
 * restaurantData is present, 0 if not), the restaurant data when the flag is set, then type, then
 * typeInt. createFromParcel reads the fields in that same order. getKey and getType expose type
 * and typeInt, which default to "hp_restaurant_merchant" and TYPE (59).
 */
package outlet

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig
import app.model2.RestaurantData

data class MerchantOutletWidgetConfig (val restaurantData: RestaurantData? = null, private val type : String = "hp_restaurant_merchant", private val typeInt : Int = TYPE) : BaseConfig(), Parcelable  {
  override fun asConfig(): BaseConfig {
    // restaurantData is copied, and type and typeInt keep this instance's values.
    val config = MerchantOutletWidgetConfig(restaurantData?.copy(), type = type, typeInt = typeInt)
    // Copies the BaseConfig state kept outside this constructor onto the new instance.
    config.copyFrom(this)
    return config
  }

  override fun getKey(): String? {
    return type
  }

  override fun getType(): Int {
    return  typeInt
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel?, flags: Int) {
    if (restaurantData != null) {
      parcel?.writeInt(1)
      restaurantData.writeToParcel(parcel!!, 0)
    }
    else {
      parcel?.writeInt(0)
    }
    // Written after the restaurant data; createFromParcel reads type third, so the order must
    // match.
    parcel!!.writeString(type)
    parcel.writeInt(typeInt)
  }

  companion object CREATOR: Parcelable.Creator<MerchantOutletWidgetConfig> {
      const val TYPE: Int = 59

    override fun createFromParcel(parcel: Parcel?): MerchantOutletWidgetConfig {
      // A nonzero flag means restaurant data follows; 0 means the next value is the type string.
      val restaurantDataFlag = parcel!!.readInt()
      return MerchantOutletWidgetConfig(
        if (restaurantDataFlag != 0) {
          RestaurantData.CREATOR.createFromParcel(parcel)
        } else {
         null
        },
        parcel!!.readString()!!,
        parcel.readInt()
      )
    }
    override fun newArray(size: Int): Array<MerchantOutletWidgetConfig?> {
      return arrayOfNulls(size)
    }
  }

}
