/*
 * Holds a homepage widget's configuration, filled from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Nullable nested parcelables and Booleans are preceded by an int flag, 0
 * for null and 1 for present. The string, the serializable border and colour, and the action
 * record null on their own.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border

data class HPWidgetTextImageType7Data(
    @field:SerializedName("WidgetId")
    val widgetId: String? = null,
    @field:SerializedName("Border")
    val border: Border? = null,
    @field:SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @field:SerializedName("TopContainer")
    val topContainer: TextImageWidgetContainerData? = null,
    @field:SerializedName("MiddleContainer")
    val middleContainer: TextImageWidgetContainerData? = null,
    @field:SerializedName("BottomContainer")
    val bottomContainer: TextImageWidgetContainerData? = null,
    @field:SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @field:SerializedName("ShouldShowMap")
    var shouldShowMap: Boolean? = null,
    @field:SerializedName("ContentWrap")
    val contentWrap: Boolean? = null,
    @field:SerializedName("Action")
    val action: CTAAction? = null,
    @field:SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
    /**
     * Each flagged field reads its int first and skips the nested read when that int is 0, so the
     * flag is consumed either way; reading one value out of step shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Border?,
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else TextImageWidgetContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextImageWidgetContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextImageWidgetContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(HPWidgetTextImageType7Data::class.java.classLoader),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel, ),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(border)
        parcel.writeSerializable(bgColor)
        if (topContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainer.writeToParcel(parcel, flags)
        }
        if (middleContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            middleContainer.writeToParcel(parcel, flags)
        }
        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        // A set Boolean takes two ints, the presence flag and then the value: false writes 1,0,
        // true writes 1,1 and null writes just 0.
        if (shouldShowMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowMap == true) 1 else 0)
        }
        if (contentWrap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (contentWrap == true) 1 else 0)
        }
        // writeParcelable stores its own class name and null marker, so no flag is written here;
        // the constructor pairs it with readParcelable and this class's class loader.
        parcel.writeParcelable(action, flags)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android looks up when
     * unparcelling; newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType7Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType7Data {
            return HPWidgetTextImageType7Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType7Data?> {
            return arrayOfNulls(size)
        }
    }
}
