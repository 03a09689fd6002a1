/*
 * Serializable underline style with a JSON type and color; underlineWidth and underlineOffset lack
 * @Expose, so a Gson instance that requires @Expose skips them.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class UnderlineButtonData : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    var underlineWidth: Int? = null
    var underlineOffset: Int? = null
}
