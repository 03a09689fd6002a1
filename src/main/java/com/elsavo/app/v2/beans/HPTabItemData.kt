/*
 * Describes one tab and carries it between Android components as a Parcel. Gson fills it from JSON
 * keys: id, selected and unselected styling, image, selection and indicator state, nested child
 * tabs, a click action, border, padding, margin and impression tracking data. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so adding, removing or reordering a field must change both sides together. Most nullable fields
 * are preceded by an int flag: 0 for null, 1 for present. Child tabs reuse both methods
 * recursively, and equals and hashCode compare all thirteen fields.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * isSelected and showIndicator are var, so they can change after parsing, and the new values show
 * up in equals, hashCode and the parcel.
 */
class HPTabItemData(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("SelectedConfig") val selectedConfig: HPTabConfig? = null,
    @SerializedName("UnSelectedConfig") val unSelectedConfig: HPTabConfig? = null,
    @SerializedName("Image") val image: ImageData? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("IndicatorConfig") val indicatorConfig: HPTabIndicatorConfig? = null,
    @SerializedName("ShowIndicator") var showIndicator: Boolean? = null,
    @SerializedName("ChildTabs") val childTabs: List<HPTabItemData>? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("Border") val border: HPBorderData? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so id needs no presence flag; the reader mirrors this
        // with readString.
        parcel.writeString(id)
        if (selectedConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline through their own writeToParcel rather than
            // writeParcelable, so no class name enters the parcel and the reader must call the
            // matching CREATOR directly.
            selectedConfig!!.writeToParcel(parcel, flags)
        }
        if (unSelectedConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unSelectedConfig!!.writeToParcel(parcel, flags)
        }
        // image is written with writeSerializable and no flag, and readSerializable returns it on
        // the other side, cast back to ImageData?.
        parcel.writeSerializable(image)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean? takes two ints when present: true becomes [1, 1], false becomes [1, 0],
            // and null is only [0].
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        if (indicatorConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            indicatorConfig!!.writeToParcel(parcel, flags)
        }
        if (showIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showIndicator!!) 1 else 0)
        }
        if (childTabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many items to rebuild; two
            // child tabs write [1, 2] followed by each child's own fields.
            parcel.writeInt(childTabs.size)
            childTabs.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeParcelable handles null itself and records the class name, so the reader passes a
        // class loader instead of checking a flag.
        parcel.writeParcelable(action, flags)
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border!!.writeToParcel(parcel, flags)
        }
        if (paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig!!.writeToParcel(parcel, flags)
        }
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig!!.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPTabItemData) return false
        if (id != other.id) return false
        if (selectedConfig != other.selectedConfig) return false
        if (unSelectedConfig != other.unSelectedConfig) return false
        if (image != other.image) return false
        if (isSelected != other.isSelected) return false
        if (indicatorConfig != other.indicatorConfig) return false
        if (showIndicator != other.showIndicator) return false
        if (childTabs != other.childTabs) return false
        if (action != other.action) return false
        if (border != other.border) return false
        if (paddingConfig != other.paddingConfig) return false
        if (marginConfig != other.marginConfig) return false
        if (impressionTrackingData != other.impressionTrackingData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Each field folds into the running result by multiplying by 31 and adding its hash, with
        // 0 for null; an item whose fields are all null hashes to 0.
        result = 31 * result + (selectedConfig?.hashCode() ?: 0)
        result = 31 * result + (unSelectedConfig?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (indicatorConfig?.hashCode() ?: 0)
        result = 31 * result + (showIndicator?.hashCode() ?: 0)
        result = 31 * result + (childTabs?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (paddingConfig?.hashCode() ?: 0)
        result = 31 * result + (marginConfig?.hashCode() ?: 0)
        result = 31 * result + (impressionTrackingData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPTabItemData(id=$id, selectedConfig=$selectedConfig, unSelectedConfig=$unSelectedConfig, " +
                "image=$image, isSelected=$isSelected, indicatorConfig=$indicatorConfig, " +
                "showIndicator=$showIndicator, childTabs=$childTabs, action=$action, border=$border, " +
                "paddingConfig=$paddingConfig, marginConfig=$marginConfig, " +
                "impressionTrackingData=$impressionTrackingData)"
    }

    companion object CREATOR : Parcelable.Creator<HPTabItemData> {
        override fun createFromParcel(parcel: Parcel): HPTabItemData {
            val id = parcel.readString()
            // Each readInt here consumes the presence flag written for the matching field; reading
            // out of order would shift every later value.
            val selectedConfig = if (parcel.readInt() == 0) null else HPTabConfig.CREATOR.createFromParcel(parcel)
            val unSelectedConfig = if (parcel.readInt() == 0) null else HPTabConfig.CREATOR.createFromParcel(parcel)
            val image = parcel.readSerializable() as ImageData?
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val indicatorConfig =
                if (parcel.readInt() == 0) null else HPTabIndicatorConfig.CREATOR.createFromParcel(parcel)
            val showIndicator = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val childTabs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HPTabItemData>(size)
                // Child items are built by calling this same createFromParcel recursively, so a
                // nested tree of tabs is restored in the order it was written.
                repeat(size) { list.add(createFromParcel(parcel)) }
                list
            }
            // The class loader of HPTabItemData is used to load the class named in the parcel for
            // the action.
            val action = parcel.readParcelable<CTAAction>(HPTabItemData::class.java.classLoader)
            val border = if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
            val paddingConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
            val marginConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
            val impressionTrackingData =
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order.
            return HPTabItemData(
                id,
                selectedConfig,
                unSelectedConfig,
                image,
                isSelected,
                indicatorConfig,
                showIndicator,
                childTabs,
                action,
                border,
                paddingConfig,
                marginConfig,
                impressionTrackingData
            )
        }

        override fun newArray(size: Int): Array<HPTabItemData?> {
            return arrayOfNulls(size)
        }
    }
}
