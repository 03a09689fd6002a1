/*
 * Wraps one optional Testimonial as a review widget config. getUniqueKey and getViewType return
 * the stored type string and number, and asWidget builds a new instance from a copy of the
 * testimonial. writeToParcel and CREATOR move it through a Parcel in a fixed order: presence
 * marker, testimonial fields, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpreview

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Testimonial
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPReviewWidgetConfig (
    val testimonial: Testimonial? = null,
    private val type: String = "hp_review_widget",
    private val typeInt: Int = 9
): HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        return HPReviewWidgetConfig(
            testimonial = testimonial?.copy()
        ).apply {
            copyFrom(this@HPReviewWidgetConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (testimonial == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A missing testimonial is the single int 0 with no fields after it, so the reader
                // checks the marker before it reads any fields.
                testimonial.writeToParcel(this, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPReviewWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPReviewWidgetConfig {
                return HPReviewWidgetConfig(
                    testimonial = if(parcel.readInt() == 0){
                        null
                    } else {
                        // Testimonial.CREATOR reads exactly the fields that
                        // testimonial.writeToParcel wrote, which leaves the parcel at the type
                        // string.
                        Testimonial.CREATOR.createFromParcel(parcel)
                    },
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPReviewWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
