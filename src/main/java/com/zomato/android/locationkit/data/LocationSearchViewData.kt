/*
 * Row model for a search field in a recycler list, parsed by Gson. It is Serializable, so every
 * nested type it holds must be serializable as well.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class LocationSearchViewData(
    @Expose @SerializedName("icon") private val rightIcon: IconData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("placeholder") private val hint: TextData? = null,
    @Expose @SerializedName("value") private val text: TextData? = null,
    @Expose @SerializedName("error") private val errorText: TextData? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null
): Serializable, RecyclerItemData
