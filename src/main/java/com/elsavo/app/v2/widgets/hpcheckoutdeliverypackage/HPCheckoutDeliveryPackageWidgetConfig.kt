/*
 * Carries a heading, a gradient, a Tag, a nested list of child widget configs and a PlusContainer
 * as a widget configuration, and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one field order. The two Serializable fields come first, then the
 * Tag, the list and the PlusContainer each behind a presence int, then type and typeInt. asWidget
 * builds a new instance from copies of each field and then calls copyFrom on it with this
 * instance.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.PlusContainer
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.ArrayList

data class HPCheckoutDeliveryPackageWidgetConfig(
    val heading: TextData? = null,
    val gradientData: GradientColorData? = null,
    val tag: Tag? = null,
    val checkoutItemConfigList: List<HPWidgetConfig>? = null,
    val plusContainer: PlusContainer?,
    val type: String = "HP_CHECKOUT_DELIVERY_PACKAGE_WIDGET",
    val typeInt: Int = 113

): HPWidgetConfig() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPCheckoutDeliveryPackageWidgetConfig> = object : Parcelable.Creator<HPCheckoutDeliveryPackageWidgetConfig> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HPCheckoutDeliveryPackageWidgetConfig {
                return HPCheckoutDeliveryPackageWidgetConfig(
                    parcel.readSerializable() as TextData?,
                    parcel.readSerializable() as GradientColorData?,
                    Tag.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val list = ArrayList<HPWidgetConfig?>()
                        (0 until parcel.readInt()).forEach {
                            list.add(parcel.readParcelable(HPCheckoutDeliveryPackageWidgetConfig::class.java.classLoader))
                        }
                        // This unchecked cast is what the Suppress annotation on createFromParcel
                        // covers.
                        list as List<HPWidgetConfig>
                    },
                    if (parcel.readInt() != 0) PlusContainer.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<HPCheckoutDeliveryPackageWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // Deep copy through a JSON round trip; null if it fails
        val headingConverted = heading?.let {
            try {
                GsonProvider.gson.run { fromJson(toJson(it), TextData::class.java) }
            } catch (e: Exception) {
                null
            }
        }
        val gradientDataCopy = gradientData?.copy()
        val tagCopy = tag?.copy()
        val checkoutItemHeaderCopy = checkoutItemConfigList?.let { it.copyList() }
        val plusContainerCopy = plusContainer?.copy()

        // type and typeInt are not passed, so the new instance carries the defaults
        // HP_CHECKOUT_DELIVERY_PACKAGE_WIDGET and 113.
        val config = HPCheckoutDeliveryPackageWidgetConfig(headingConverted, gradientDataCopy, tagCopy, checkoutItemHeaderCopy, plusContainerCopy)
        config.copyFrom(this)
        return config
    }

    override fun describeContents() = 0

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeSerializable accepts null, so heading and gradientData need no presence int, unlike
        // the Parcelable fields below.
        out.writeSerializable(heading)
        out.writeSerializable(gradientData)
        if (tag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tag.writeToParcel(out, flags)
        }
        if (checkoutItemConfigList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the entries because createFromParcel loops exactly that many
            // times.
            out.writeInt(checkoutItemConfigList.size)
            checkoutItemConfigList.forEach {
                out.writeParcelable(it, flags)
            }
        }
        if (plusContainer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            plusContainer.writeToParcel(out, flags)
        }
        // type and typeInt are written last, matching the final two reads in createFromParcel.
        out.writeString(type)
        out.writeInt(typeInt)
    }
}
