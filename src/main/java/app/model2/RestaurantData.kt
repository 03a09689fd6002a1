/*
 * Carries a restaurant's location, registration numbers, delivery settings and selection flags,
 * which Gson fills from the keys in each SerializedName, and lets them be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields into one fixed sequence, and
 * RestaurantDataCreator rebuilds an instance by reading that sequence back. Both must therefore
 * list the fields in the same order with the same encoding. Strings are written directly, while
 * numbers, booleans and the delivery time list carry a leading presence flag so that null can be
 * told apart from a value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestaurantData(@field:SerializedName("ResId")
                          var resId: Long? = null,

                          @field:SerializedName("Name")
                          var name: String? = null,

                          @field:SerializedName("Address")
                          var address: String? = null,

                          @field:SerializedName("Pincode")
                          var pincode: String? = null,

                          @field:SerializedName("City")
                          var city: String? = null,

                          @field:SerializedName("Zone")
                          var zone: String? = null,

                          @field:SerializedName("Subzone")
                          var subzone: String? = null,

                          @field:SerializedName("CityId")
                          var cityId: Int? = null,

                          @field:SerializedName("State")
                          var state: String? = null,

                          @field:SerializedName("StateID")
                          var stateID: Int? = null,

                          @field:SerializedName("ZoneId")
                          var zoneId: Int? = null,

                          @field:SerializedName("SubzoneId")
                          var subzoneId: Int? = null,

                          @field:SerializedName("GST")
                          var GST: String? = null,

                          @field:SerializedName("GSTImage")
                          var GSTImage: String? = null,

                          @field:SerializedName("FSSAI")
                          var FSSAI: String? = null,

                          @field:SerializedName("FSSAIImage")
                          var FSSAIImage: String? = null,

                          @field:SerializedName("HPOutletId")
                          var HPOutletId: Int? = null,

                          @field:SerializedName("HPCityId")
                          var HPCityId: Int? = null,

                          @field:SerializedName("ErrorMessage")
                          var errorMessage: String? = null,

                          @field:SerializedName("DeliverySlots")
                          var deliverySlotString: String? = null,

                          @field:SerializedName("DeliveryTimes")
                          var deliveryTimes: List<DeliveryTime>? = null,

                          @field:SerializedName("isSelected")
                          var isSelected: Boolean? = null,

                          @field:SerializedName("isPinVerified")
                          var isPinVerified: Boolean? = null,

                          @field:SerializedName("isPinAlreadyRegistered")
                          var isPinAlreadyRegistered: Boolean? = null) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every read in createFromParcel mirrors one write here. Adding, removing or reordering a
        // field in only one of the two shifts every later read onto the wrong values.
        parcel.run {
            // For example, a resId of 42 writes int 1 and then long 42, while null writes only int
            // 0, so the reader must check the flag before reading the long.
            resId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(name)
            writeString(address)
            writeString(pincode)
            writeString(city)
            writeString(zone)
            writeString(subzone)
            cityId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(state)
            stateID?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            zoneId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            subzoneId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(GST)
            writeString(GSTImage)
            writeString(FSSAI)
            writeString(FSSAIImage)
            HPOutletId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            HPCityId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(errorMessage)
            writeString(deliverySlotString)
            // The list is written as flag 1, then its size, then each element. An empty list still
            // writes 1 and 0, so it comes back empty rather than null.
            deliveryTimes?.run {
                writeInt(1)
                writeInt(size)
                // Each element goes through DeliveryTime's own writeToParcel, so on the read side
                // DeliveryTime.CREATOR must consume exactly what that method writes.
                forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
            // Booleans take two ints, presence and then value: false writes 1,0, true writes 1,1
            // and null writes only 0.
            if (isSelected != null) {
                writeInt(1)
                writeInt(if (isSelected == true) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isPinVerified != null) {
                writeInt(1)
                writeInt(if (isPinVerified == true) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isPinAlreadyRegistered != null) {
                writeInt(1)
                writeInt(if (isPinAlreadyRegistered == true) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    // Returns 0, which declares that the parceled data holds no special contents such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class RestaurantDataCreator : Parcelable.Creator<RestaurantData> {
        override fun createFromParcel(parcel: Parcel): RestaurantData {
            parcel.run {
                // Reads happen strictly in writeToParcel's order. A null id consumes one int,
                // while a present id consumes an int and a long.
                val resId = if (readInt() != 0) readLong() else null
                val name = readString()
                val address = readString()
                val pincode = readString()
                val city = readString()
                val zone = readString()
                val subzone = readString()
                val cityId = if (readInt() != 0) readInt() else null
                val state = readString()
                val stateId = if (readInt() != 0) readInt() else null
                val zoneId = if (readInt() != 0) readInt() else null
                val subzoneId = if (readInt() != 0) readInt() else null
                val gst = readString()
                val gstImage = readString()
                val fssai = readString()
                val fssaiImage = readString()
                val hpOutletId = if (readInt() != 0) readInt() else null
                val hpCityId = if (readInt() != 0) readInt() else null
                val errorMessage = readString()
                val deliverySlots = readString()
                val deliveryTimes = if (readInt() != 0) {
                    mutableListOf<DeliveryTime>().run {
                        // The range bound is evaluated once, so the size int is read before any
                        // element and the loop then reads that many DeliveryTime records.
                        for (i in 0 until readInt()) add(DeliveryTime.CREATOR.createFromParcel(parcel))
                        this
                    }
                } else null
                // Any nonzero value int decodes to true, so only a written 0 becomes false.
                val isSelected = if (readInt() != 0) readInt() != 0 else null
                val isPinVerified = if (readInt() != 0) readInt() != 0 else null
                val isPinAlreadyRegistered = if (readInt() != 0) readInt() != 0 else null
                // Arguments are passed by position, so they must follow the primary constructor's
                // parameter order; for example, gst lands in GST and deliverySlots in
                // deliverySlotString.
                return RestaurantData(resId,
                        name,
                        address,
                        pincode,
                        city,
                        zone,
                        subzone,
                        cityId,
                        state,
                        stateId,
                        zoneId,
                        subzoneId,
                        gst,
                        gstImage,
                        fssai,
                        fssaiImage,
                        hpOutletId,
                        hpCityId,
                        errorMessage,
                        deliverySlots,
                        deliveryTimes,
                        isSelected,
                        isPinVerified,
                        isPinAlreadyRegistered)
            }
        }

        /**
         * Supplies a null-filled array of the requested size, used when arrays of RestaurantData
         * are read from a parcel.
         */
        override fun newArray(size: Int): Array<RestaurantData?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static CREATOR field to unparcel this type. @JvmField exposes this one as
    // a plain static field instead of a companion getter.
    companion object {
        @JvmField
        val CREATOR = RestaurantDataCreator()
    }
}
