/*
 * Section item picked for ORDER_ITEM_ACTION_ACTIVE. It holds a title, a subtitle and, under
 * "data", a nested object whose only field is an action button. The same JSON object also supplies
 * the "type" and "meta" that come from the base class.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class StickyCtaData : VideoTimeDependantSectionItem() {
    @Expose
    @SerializedName("title")
    private var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    private var subtitle: TextData? = null

    @Expose
    @SerializedName("data")
    private var ctaData: StickyCtaInnerData? = null

    /**
     * Declared Serializable because it is stored in a field of a Serializable class. Java
     * serialization would fail on a field type that does not implement it.
     */
    class StickyCtaInnerData : Serializable {
        @Expose
        @SerializedName("action_button")
        private var actionButton: ButtonData? = null
    }
}
