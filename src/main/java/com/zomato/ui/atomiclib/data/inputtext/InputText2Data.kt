/*
 * Extends the input-field model with optional prefix and suffix text, settable only from inside
 * the class or by Gson, plus numeric minimum and maximum bounds read from JSON. The superclass is
 * built with all its defaults.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

open class InputText2Data : InputTextData() {
    @SerializedName("prefix")
    @Expose
    var prefix: TextData? = null
        private set

    @SerializedName("suffix")
    @Expose
    var suffix: TextData? = null
        private set

    @SerializedName("max_value")
    @Expose
    private var maxValue: Float? = null

    @SerializedName("min_value")
    @Expose
    private var minValue: Float? = null
}
