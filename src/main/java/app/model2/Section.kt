/*
 * Describes one listed section: its name, icon, text colour, amount, optional action, new and
 * show-amount switches, and side icon, all parsed from JSON. The class round-trips through an
 * Android Parcel. Strings are written directly, while nullable numbers, booleans and the nested
 * action each get an int presence flag first. CREATOR must consume the values in exactly the write
 * order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("Name") val name:String?,
    @SerializedName("Icon") val iconURL:String?,
    @SerializedName("TextColor") val textColor:String?,
    @SerializedName("Amount") private val amount:Double?,
    @SerializedName("AmountStr") val amountStr:String?,
    @SerializedName("Action") val ctaAction: CTAAction?,
    @SerializedName("New") val new:Boolean?,
    @SerializedName("ShowAmount") val showAmount:Boolean?,
    @SerializedName("SideIcon") val sideIcon:String?
    ) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable non-string value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconURL)
        parcel.writeString(textColor)
        // amount is private to the class but is still parcelled, so it survives the round trip.
        amount?.let { parcel.writeInt(1).also { parcel.writeDouble(amount) } } ?: parcel.writeInt(0)
        parcel.writeString(amountStr)
        ctaAction?.let { parcel.writeInt(1).also { ctaAction.writeToParcel(parcel,0) } } ?: parcel.writeInt(0)
        // Each nullable Boolean takes two ints: the flag, then 1 or 0. For example, new = false
        // writes 1, 0, and new = null writes only 0.
        new?.let { parcel.writeInt(1).also { parcel.writeInt(if(new) 1 else 0) } } ?: parcel.writeInt(0)
        showAmount?.let { parcel.writeInt(1).also { parcel.writeInt(if(showAmount) 1 else 0) } } ?: parcel.writeInt(0)
        parcel.writeString(sideIcon)
    }

    companion object CREATOR: Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel) = Section(
            name = parcel.readString(),
            iconURL = parcel.readString(),
            textColor = parcel.readString(),
            amount = when(parcel.readInt()) {
                0-> null
                else -> parcel.readDouble()
            },
            amountStr = parcel.readString(),
            ctaAction = when(parcel.readInt()) {
                0-> null
                else -> CTAAction.createFromParcel(parcel)
            },
            new = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()!=0
            },
            showAmount = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()!=0
            },
            sideIcon = parcel.readString()
        )
        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
