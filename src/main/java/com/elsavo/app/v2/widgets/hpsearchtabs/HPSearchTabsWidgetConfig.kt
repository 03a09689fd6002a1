/*
 * Configures a search tabs widget that has an optional heading, an optional clear-history switch
 * and an optional list of child widget configs, and passes it through a Parcel. asWidget copies
 * the list with copyList and then calls copyFrom. writeToParcel puts each nullable field behind a
 * 0/1 presence int and writes the list as a count followed by each element as a Parcelable.
 * createFromParcel reverses those steps in the same order.
 */
package com.elsavo.app.v2.widgets.hpsearchtabs

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchTabsWidgetConfig(
    val headingText: String? = null,
    val showClearHistory: Boolean? = null,

    val suggestionList: List<HPWidgetConfig>? = null,

    val type: String = "hp_search_tabs",
    val typeInt: Int = 57) : HPWidgetConfig(){
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Copies the fields; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        val config = HPSearchTabsWidgetConfig(
            headingText = headingText?.let { String(it.toCharArray()) },
            showClearHistory = showClearHistory,
            suggestionList = suggestionList?.let { it.copyList() },
        )
        config.copyFrom(this)
        return config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headingText)
        // A nullable Boolean takes one or two ints: a presence flag, then the value as 1 or 0. For
        // example, false writes 1, 0, and null writes only 0.
        if(showClearHistory == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (showClearHistory) 1 else 0)
        }

        if(suggestionList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many readParcelable calls
            // to make. An empty list writes 1, 0 and no items.
            parcel.writeInt(suggestionList.size)
            for(i in  suggestionList){
                // writeParcelable also records each element's class name, so the reader can
                // rebuild the concrete HPWidgetConfig subtype.
                parcel.writeParcelable(i, flags)
            }
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPSearchTabsWidgetConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HPSearchTabsWidgetConfig {
            return HPSearchTabsWidgetConfig(
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // List(size) runs the lambda once per index in order, so the items return in
                    // the order they were written. The cast drops the nullable element type that
                    // readParcelable returns.
                    List(size) {
                        // This class's class loader resolves the element class names that
                        // writeParcelable stored.
                        parcel.readParcelable<HPWidgetConfig>(
                            HPSearchTabsWidgetConfig::class.java.classLoader
                        )
                    } as List<HPWidgetConfig>
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchTabsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
