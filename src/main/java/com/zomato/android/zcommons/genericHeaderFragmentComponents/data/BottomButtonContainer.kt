/*
 * Gson-mapped holder pairing a background color read from bg_color with button items read from
 * button_data. Its bgColor is a mutable var so it can satisfy BackgroundColorable.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.lib.utils.rv.data.ButtonItems
import java.io.Serializable

data class BottomButtonContainer(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("button_data")
    @Expose
    val buttonItems: ButtonItems? = null
): Serializable, BackgroundColorable
