/*
 * Holds one selectable text-and-image widget entry. Gson fills it from the keys in SerializedName,
 * and Parcelable lets it pass between Android components. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order because Kotlin
 * evaluates constructor arguments left to right. Nullable Booleans and nested objects carry a
 * leading int flag, 0 for null and 1 for present, so the reader and the writer must always change
 * together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetTextImageType4Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Heading")
    val heading: TextData? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,
    @SerializedName("SubHeading")
    var subHeading: TextData? = null,
    @SerializedName("SelectedConfig")
    val selectedConfig: HPWidgetTextImageConfig? = null,
    @SerializedName("UnSelectedConfig")
    val unSelectedConfig: HPWidgetTextImageConfig? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("BottomContainer")
    val bottomContainerData: HPWidgetTextImageBottomContainerData? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For a
     * nullable Boolean, the first int is the presence flag and the second is the value. A stored
     * false reads as 1 then 0 and yields false. A stored null reads a single 0 and leaves the next
     * value for the following field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as TextData?,
        parcel.readInt()
            .let { if (it == 0) null else HPWidgetTextImageConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else HPWidgetTextImageConfig.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(HPWidgetTextImageType4Data::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt()
            .let { if (it == 0) null else HPWidgetTextImageBottomContainerData.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(heading)
        // The flag int lets the reader tell null apart from false, and the value itself is stored
        // as 1 or 0.
        if (isSelected == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected == true) 1 else 0)
        }
        parcel.writeSerializable(subHeading)
        // Nested configs are written inline with no class name, so the constructor must read them
        // back through HPWidgetTextImageConfig.CREATOR after checking the flag.
        if (selectedConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            selectedConfig.writeToParcel(parcel, flags)
        }
        if (unSelectedConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            unSelectedConfig.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name itself, and the constructor's readParcelable
        // resolves that name with this class's class loader.
        parcel.writeParcelable(action, flags)
        if (isDisabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled == true) 1 else 0)
        }
        if (bottomContainerData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bottomContainerData.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType4Data?> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType4Data {
            return HPWidgetTextImageType4Data(parcel)
        }

        /**
         * The framework uses this when reading typed arrays of this class, and every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType4Data?> {
            return arrayOfNulls(size)
        }
    }
}
