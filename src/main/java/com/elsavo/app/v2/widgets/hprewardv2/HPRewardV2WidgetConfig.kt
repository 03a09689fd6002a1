/*
 * Defines the second-version reward widget as a config whose view type and unique key come from
 * typeInt and type. It can be copied through asWidget and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree field by field. Strings are
 * written directly, while the nullable Label, booleans and colour numbers each get a 0 or 1
 * presence flag before their value.
 */
package com.elsavo.app.v2.widgets.hprewardv2

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString as deepCopy
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to this widget's identifiers, giving view type 110 unless overridden.
 */
data class HPRewardV2WidgetConfig(
    private val bgImageURL: String? = null,
    val mediaURL: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    private val state: Label? = null,
    private val titleBgColor: String? = null,
    val leftLineVisibility: Boolean? = null,
    val rightLineVisibility: Boolean? = null,
    val leftLineColorInt: Int? = null,
    val rightLineColorInt: Int? = null,

    val type: String = "hp_reward_widget_v2",
    val typeInt: Int = 110
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Arguments are positional up to rightLineColorInt, so the copy gets the default type and
        // typeInt rather than this instance's values.
        val widget = HPRewardV2WidgetConfig(
            bgImageURL.deepCopy(),
            mediaURL.deepCopy(),
            title.deepCopy(),
            subTitle.deepCopy(),
            state?.copy(),
            titleBgColor.deepCopy(),
            leftLineVisibility,
            rightLineVisibility,
            leftLineColorInt,
            rightLineColorInt
        )
        // copyFrom runs only after the copy is fully built.
        widget.copyFrom(this)
        return widget
    }

    /**
     * A nullable boolean takes two ints: leftLineVisibility false is written as 1 then 0 and read
     * back as not null, then 0 != 0, giving false. Null is a single 0.
     */
    constructor(parcel: Parcel) : this(
        bgImageURL = parcel.readString(),
        mediaURL = parcel.readString(),
        title = parcel.readString(),
        subTitle = parcel.readString(),
        state = if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel),
        titleBgColor = parcel.readString(),
        leftLineVisibility = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        rightLineVisibility = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        leftLineColorInt = if (parcel.readInt() == 0) null else parcel.readInt(),
        rightLineColorInt = if (parcel.readInt() == 0) null else parcel.readInt(),
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgImageURL)
        dest.writeString(mediaURL)
        dest.writeString(title)
        dest.writeString(subTitle)
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // state is written inline, without a class name, to match Label.CREATOR on the read
            // side.
            state.writeToParcel(dest, flags)
        }
        dest.writeString(titleBgColor)
        if (leftLineVisibility == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (leftLineVisibility) 1 else 0)
        }
        if (rightLineVisibility == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (rightLineVisibility) 1 else 0)
        }
        if (leftLineColorInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leftLineColorInt)
        }
        if (rightLineColorInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rightLineColorInt)
        }
        // type and typeInt close the parcel in the same order the constructor reads them.
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    /**
     * Android looks up this object as the class's static CREATOR field to unparcel instances.
     */
    companion object CREATOR : Parcelable.Creator<HPRewardV2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPRewardV2WidgetConfig {
            return HPRewardV2WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPRewardV2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
