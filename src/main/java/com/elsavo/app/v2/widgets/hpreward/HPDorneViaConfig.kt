/*
 * Holds the content of a reward widget: background and media URLs, a title and subtitle, an
 * optional Label state and a title background colour. asWidget rebuilds it from copies of each
 * value. writeToParcel and CREATOR send it through a Parcel, and the reader takes the fields by
 * position in the writer's order. getUniqueKey and getViewType return the stored type and number.
 */
package com.elsavo.app.v2.widgets.hpreward

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDorneViaConfig (
    val bgImageURL: String? = null,
    val mediaURL: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    private val state: Label? = null,
    val titleBgColor: String? = null,
    private val type: String = "hp_reward_widget",
    private val typeInt: Int = 72
): HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        // The arguments are positional up to titleBgColor; type and typeInt are left out, so the
        // new instance holds their defaults.
        return HPDorneViaConfig(
            bgImageURL.copyString(),
            mediaURL.copyString(),
            title.copyString(),
            subTitle.copyString(),
            state?.copy(),
            titleBgColor.copyString()
        ).apply {
            copyFrom(this@HPDorneViaConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Parcel.writeString stores null by itself, so the string fields need no presence
            // marker, unlike state.
            writeString(bgImageURL)
            writeString(mediaURL)
            writeString(title)
            writeString(subTitle)
            // state is the only nested object and gets a 0/1 marker, so a null state adds a single
            // int 0 and nothing else.
            if(state == null){
                writeInt(0)
            } else {
                writeInt(1)
                state.writeToParcel(this, flags)
            }
            writeString(titleBgColor)
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPDorneViaConfig> {
            override fun createFromParcel(parcel: Parcel): HPDorneViaConfig {
                // The first four strings are read by position, so they must match the first four
                // writes: bgImageURL, mediaURL, title, subTitle.
                return HPDorneViaConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    state = if(parcel.readInt() == 0){
                        null
                    } else {
                        Label.CREATOR.createFromParcel(parcel)
                    },
                    titleBgColor = parcel.readString(),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPDorneViaConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
