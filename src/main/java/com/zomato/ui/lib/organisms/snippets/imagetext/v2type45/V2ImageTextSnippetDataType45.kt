/*
 * Adds to ImageTextSnippetDataType10 an optional top container, read from the JSON key
 * top_container, that holds a title, a left icon and its own tracking data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

class V2ImageTextSnippetDataType45(
): ImageTextSnippetDataType10() {

    @SerializedName("top_container")
    @Expose
    var topContainer: TopContainerData2? = null
        /**
         * Only this class can assign the property, and Gson fills it by reflection.
         */
        private set

    class TopContainerData2(

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData?

    ): BaseTrackingData()

}
