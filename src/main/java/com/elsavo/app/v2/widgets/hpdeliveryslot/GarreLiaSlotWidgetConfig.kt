/*
 * Holds the display data for one delivery slot entry as a widget config that can travel in an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel share one field order. Each nullable
 * non-string value is preceded by a presence int, 0 for null and 1 otherwise, so the two methods
 * must change together. asWidget builds a new instance with its strings and delivery charge run
 * through copy helpers, then calls copyFrom. equals and hashCode cover the same fourteen fields,
 * and type and typeInt feed getUniqueKey and getViewType.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.DeliveryChargeV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * selected is the only var and takes part in equals and hashCode, so changing it on an instance
 * held in a hashed collection changes that instance's hash.
 */
class GarreLiaSlotWidgetConfig(
    val slotId: Int? = null,
    val timeSlot: String? = null,
    var selected: Boolean? = null,
    val deliveryCharge: DeliveryChargeV2? = null,
    val preSelectText: String? = null,
    val postSelectText: String? = null,
    val startTimeSlot: Int? = null,
    val hasBottomSeparator: Boolean? = null,
    val topLeftCornerRadius: Float? = null,
    val topRightCornerRadius: Float? = null,
    val bottomRightCornerRadius: Float? = null,
    val bottomLeftCornerRadius: Float? = null,
    val type: String = "hp_delivery_slot_widget",
    val typeInt: Int = 82
) : HPWidgetConfig() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GarreLiaSlotWidgetConfig> {
            // Reads in the same order as writeToParcel. A flag of 0 means null and no value
            // follows; otherwise the value comes next. Booleans are rebuilt from an int where any
            // nonzero value is true, so a selected of true arrives as the ints 1, 1. type uses !!
            // because writeToParcel always writes the non-null type.
            override fun createFromParcel(parcel: Parcel): GarreLiaSlotWidgetConfig {
                return GarreLiaSlotWidgetConfig(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GarreLiaSlotWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * type and typeInt are not passed, so the new instance takes the constructor defaults rather
     * than this instance's values.
     */
    override fun asWidget() =
        GarreLiaSlotWidgetConfig(
            slotId = slotId,
            timeSlot = JsonUtils.copyString(timeSlot),
            selected = selected,
            // Deep copy through a JSON round trip
            deliveryCharge = deliveryCharge?.let {
                // Serializing the charge to JSON and parsing it back gives the copy its own
                // DeliveryChargeV2 object; any exception leaves deliveryCharge null in the copy
                // instead of propagating.
                try {
                    val gson = GsonProvider.instance.gson()
                    gson.fromJson(gson.toJson(it), DeliveryChargeV2::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            preSelectText = JsonUtils.copyString(preSelectText),
            postSelectText = JsonUtils.copyString(postSelectText),
            startTimeSlot = startTimeSlot,
            hasBottomSeparator = hasBottomSeparator,
            topLeftCornerRadius = topLeftCornerRadius,
            topRightCornerRadius = topRightCornerRadius,
            bottomRightCornerRadius = bottomRightCornerRadius,
            bottomLeftCornerRadius = bottomLeftCornerRadius
        ).also {
            it.copyFrom(this)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field in order; deliveryCharge is compared through
     * DeliveryChargeV2's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarreLiaSlotWidgetConfig) return false

        if (slotId != other.slotId) return false
        if (timeSlot != other.timeSlot) return false
        if (selected != other.selected) return false
        if (deliveryCharge != other.deliveryCharge) return false
        if (preSelectText != other.preSelectText) return false
        if (postSelectText != other.postSelectText) return false
        if (startTimeSlot != other.startTimeSlot) return false
        if (hasBottomSeparator != other.hasBottomSeparator) return false
        if (topLeftCornerRadius != other.topLeftCornerRadius) return false
        if (topRightCornerRadius != other.topRightCornerRadius) return false
        if (bottomRightCornerRadius != other.bottomRightCornerRadius) return false
        if (bottomLeftCornerRadius != other.bottomLeftCornerRadius) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Folds each field in as result = 31 * result + hash, using 0 for null, over the same fields
     * equals checks. If all twelve nullable fields are null, the result is 31 * type.hashCode() +
     * typeInt.
     */
    override fun hashCode(): Int {
        var result = slotId?.hashCode() ?: 0
        result = 31 * result + (timeSlot?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (deliveryCharge?.hashCode() ?: 0)
        result = 31 * result + (preSelectText?.hashCode() ?: 0)
        result = 31 * result + (postSelectText?.hashCode() ?: 0)
        result = 31 * result + (startTimeSlot?.hashCode() ?: 0)
        result = 31 * result + (hasBottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (topLeftCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (topRightCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRightCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftCornerRadius?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Every instance with the default type returns the same key, so slotId plays no part in it.
     */
    override fun getUniqueKey() = type

    override fun getViewType() = typeInt

    override fun toString(): String {
        return "GarreLiaSlotWidgetConfig(slotId=$slotId, timeSlot=$timeSlot, isSelected=$selected, deliveryCharge=$deliveryCharge, preSelectText=$preSelectText, postSelectText=$postSelectText, startTimeSlot=$startTimeSlot, hasBottomSeparator=$hasBottomSeparator, topLeftCornerRadius=$topLeftCornerRadius, topRightCornerRadius=$topRightCornerRadius, bottomRightCornerRadius=$bottomRightCornerRadius, bottomLeftCornerRadius=$bottomLeftCornerRadius, type=$type, typeInt=$typeInt)"
    }

    /**
     * Must stay in step with createFromParcel. The nullable Ints, Booleans, Floats and the charge
     * each get a 0 or 1 flag first, while the three strings are written directly. For example,
     * topLeftCornerRadius = 8f writes int 1 and then float 8.0, and null writes only int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (slotId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slotId)
        }
        dest.writeString(timeSlot)
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (selected == true) 1 else 0))
        }
        if (deliveryCharge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The charge writes its own fields into this parcel, so at this point the reader hands
            // the parcel straight to DeliveryChargeV2.CREATOR.
            deliveryCharge.writeToParcel(dest, flags)
        }
        dest.writeString(preSelectText)
        dest.writeString(postSelectText)
        if (startTimeSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startTimeSlot)
        }
        if (hasBottomSeparator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (hasBottomSeparator == true) 1 else 0))
        }
        if (topLeftCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(topLeftCornerRadius)
        }
        if (topRightCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(topRightCornerRadius)
        }
        if (bottomRightCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bottomRightCornerRadius)
        }
        if (bottomLeftCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bottomLeftCornerRadius)
        }
        // These last two carry no flag, matching the reader's unconditional readString and
        // readInt.
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
