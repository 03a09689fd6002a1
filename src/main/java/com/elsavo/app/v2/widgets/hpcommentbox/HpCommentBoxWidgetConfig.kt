/*
 * Holds a comment box widget's data, a string key and an int view type, and lets the widget be
 * cloned or sent through a Parcel. asWidget copies the comment data by serializing it to JSON with
 * the shared Gson instance and parsing it back, then passes the original to copyFrom.
 * writeToParcel and the parcel constructor agree on the order: flag, data, type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpCommentBoxWidgetConfig(
    var commentData: HPWidgetCommentBoxData? = null,
    private val type: String = "hp_comment_box_widget",
    private val typeInt: Int = 157
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the comment data through a JSON round trip
        return HpCommentBoxWidgetConfig(
            commentData = commentData?.let {
                // Any exception in the JSON round trip yields a clone with null comment data
                // instead of throwing.
                try {
                    val gson = GsonProvider.get()
                    gson.fromJson(gson.toJson(it), HPWidgetCommentBoxData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        ).apply { copyFrom(this@HpCommentBoxWidgetConfig) }

    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // A leading int flag marks whether comment data follows
    private constructor(parcel: Parcel) : this(
        commentData = if (parcel.readInt() == 0) null else HPWidgetCommentBoxData.CREATOR.createFromParcel(parcel),
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var is copied to a local so the null check's smart cast still holds when the data is
        // written.
        val data = commentData
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HpCommentBoxWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpCommentBoxWidgetConfig {
            return HpCommentBoxWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpCommentBoxWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
