/*
 * Wraps an optional SearchTopCard as a widget config whose view type and unique key are simply its
 * typeInt and type fields. asWidget builds a new instance around a copied card and then calls
 * copyFrom to carry over the base-class state. writeToParcel and CREATOR.createFromParcel are a
 * matched pair, so they must handle the fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.SearchTopCard
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchTopCardWidgetConfig(

    val searchTopCard: SearchTopCard? = null,

    val type: String = "HP_SEARCH_TOP_CARD",

    val typeInt: Int = 148

) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {

        // Only the card is passed here, so the new instance takes the default type and typeInt.
        return HPSearchTopCardWidgetConfig(
            searchTopCard = searchTopCard?.copy()
        ).also {
            it.copyFrom(this)
        }
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A 0 or 1 flag comes first so the reader knows whether card fields follow. For example, a
        // null card writes just 0 and then goes straight on to type.
        if (searchTopCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            searchTopCard.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchTopCardWidgetConfig> =

            object : Parcelable.Creator<HPSearchTopCardWidgetConfig> {

                override fun createFromParcel(parcel: Parcel): HPSearchTopCardWidgetConfig {

                    return HPSearchTopCardWidgetConfig(

                        searchTopCard = if (parcel.readInt() == 0) null else SearchTopCard.CREATOR.createFromParcel(parcel),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPSearchTopCardWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }

    }

}
