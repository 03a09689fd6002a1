/*
 * Describes one option inside a filter, filled by Gson from keys such as Id, IsSelected and
 * NameV2, and made Parcelable so it can travel inside a parceled FilterCapsule list. writeToParcel
 * and Creator.createFromParcel must stay in step. Strings and the three Serializable fields rely
 * on Parcel's own null handling. Booleans and the margin, padding and comment objects get a 0 or 1
 * presence flag before their data.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class FilterCapsuleData(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("FilterMetaData")
    val filterMetaData: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,
    @SerializedName("IsDisabled")
    var isDisabled: Boolean? = null,
    @SerializedName("NameV2")
    val nameV2: HPTextData? = null,
    @SerializedName("SelectedNameV2")
    val selectedNameV2: HPTextData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("CommentContainer")
    val commentContainer: HPWidgetCommentBoxData? = null
) : Parcelable {

    /** The listing's name for the option's id. */
    val filterId: String? get() = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.filterMetaData)
        parcel.writeString(this.name)
        // A null isSelected writes only 0, while false writes 1 and then 0, so unset and false
        // stay distinct after a round trip.
        this.isSelected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        this.isDisabled.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // These three fields go through Java serialization with no presence flag, since
        // readSerializable returns null for a null write. The casts in the Creator must name the
        // same types written here.
        parcel.writeSerializable(this.nameV2)
        parcel.writeSerializable(this.selectedNameV2)
        parcel.writeSerializable(this.bgColor)
        // marginConfig and paddingConfig share the MarginsParams format and are read back in this
        // same order, margins first.
        this.marginConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.paddingConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.commentContainer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<FilterCapsuleData> {
        override fun createFromParcel(parcel: Parcel): FilterCapsuleData {
            // Argument order is read order and must mirror writeToParcel. A missing or swapped
            // read would misalign every field after it, including the items that follow in the
            // parent FilterCapsule list.
            return FilterCapsuleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPWidgetCommentBoxData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilterCapsuleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static CREATOR that Android resolves when unparceling, and FilterCapsule's
         * Creator also calls it directly for each list item.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCapsuleData> = Creator()
    }
}
