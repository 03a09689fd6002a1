/*
 * Describes a selectable radio-style widget: its top and bottom containers, border styles for the
 * selected and unselected states, size, action, tracking data and terms checkbox, parsed from JSON
 * by Gson and passed around as a Parcelable. isSelected is the only var, so the selection state
 * can change on an existing instance. Parceling follows one fixed field order shared by
 * writeToParcel and createFromParcel. Nullable numbers, booleans and nested objects carry a
 * leading int flag, strings and the action rely on the Parcel's own null handling, and the two
 * JsonElement fields travel as JSON text.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class HPWidgetRadioType1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("TopContainer")
    val topContainer: RadioWidgetContainerData? = null,
    @SerializedName("BottomContainer")
    val bottomContainer: RadioWidgetContainerData? = null,
    @SerializedName("SelectedBorderData")
    val selectedBorderData:HPBorderData? = null,
    @SerializedName("UnSelectedBorderData")
    val unSelectedBorderData:HPBorderData? = null,
    @SerializedName(value = "Height", alternate = ["height"])
    val height:Int? = null,
    @SerializedName(value = "CornerRadius",alternate = ["corner_radius"])
    val cornerRadius:Float? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean?=null,
    @SerializedName("AccountSegmentId")
    val accountSegmentId: String? =null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData:ImpressionTrackingData? = null,
    @SerializedName("RequestBody")
    val requestBody:JsonElement? = null,
    @SerializedName("TncCheckBox")
    val tncCheckBox:TncCheckBoxData? = null,
    @SerializedName("TrackingParams")
    val trackingParams:JsonElement? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPWidgetRadioType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetRadioType1Data {
            // Each argument consumes its part of the parcel in the order writeToParcel produced
            // it. The two RadioWidgetContainerData reads map to top then bottom, and the two
            // HPBorderData reads map to selected then unselected, purely by position.
            return HPWidgetRadioType1Data(
                parcel.readString(),
                if (parcel.readInt() == 0) null else RadioWidgetContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RadioWidgetContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readParcelable(HPWidgetRadioType1Data::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
                parcel.readString()?.let { JsonParser.parseString(it) },
                if (parcel.readInt() == 0) null else TncCheckBoxData.CREATOR.createFromParcel(parcel),
                parcel.readString()?.let { JsonParser.parseString(it) }
            )
        }

        override fun newArray(size: Int): Array<HPWidgetRadioType1Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        if (topContainer == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainer.writeToParcel(parcel, flags)
        }
        if (bottomContainer == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        if (selectedBorderData == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedBorderData.writeToParcel(parcel, flags)
        }
        if (unSelectedBorderData == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unSelectedBorderData.writeToParcel(parcel, flags)
        }
        if (height == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (cornerRadius == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        // writeParcelable stores the action together with its class name and handles null itself.
        // That is why no flag precedes it, and why the read side passes this class's class loader.
        parcel.writeParcelable(action, flags)
        // isSelected takes two ints: true writes 1, 1; false writes 1, 0; and null writes only 0.
        // The reader turns the second int back into a Boolean by comparing it with 0.
        if (isSelected == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected==true) 1 else 0)
        }
        parcel.writeString(accountSegmentId)
        if (marginConfig == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // The JSON element is stored as its string form and rebuilt with JsonParser.parseString,
        // so the restored value is a new JsonElement with the same content. A null field writes a
        // null string and reads back as null.
        parcel.writeString(requestBody?.toString())
        if (tncCheckBox == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tncCheckBox.writeToParcel(parcel, flags)
        }
        // trackingParams uses the same string round trip as requestBody and, being written last,
        // is read last.
        parcel.writeString(trackingParams?.toString())
    }
}
