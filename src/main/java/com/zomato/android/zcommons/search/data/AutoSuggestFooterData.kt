/*
 * Holds the auto-suggest footer for recycler lists, with Gson reading "should_stick_to_keyboard"
 * and the "data" container. Tracking support comes from BaseTrackingData. Only the container has a
 * getter.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class AutoSuggestFooterData(
    @SerializedName("should_stick_to_keyboard")
    @Expose
    private val shouldStickToKeyboard: Boolean? = null,
    @SerializedName("data")
    @Expose
    private val footerData: ContainerData? = null
) : BaseTrackingData(), Serializable, RecyclerItemData {
    fun getFooterData(): ContainerData? {
        return footerData
    }
}
