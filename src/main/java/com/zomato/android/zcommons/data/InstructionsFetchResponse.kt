/*
 * Holds an instructions page response: postback params, header, location header, snippet items,
 * footer and bottom button.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Open, so subclasses can add fields on top of the six JSON-mapped ones. All six default to null
 * when their key is missing.
 */
open class InstructionsFetchResponse(
    @SerializedName("postback_params")
    @Expose
    private val postbackParams: String? = null,

    @SerializedName("header_data")
    @Expose
    private val headerData: HeaderData? = null,

    @SerializedName("location_header_data")
    @Expose
    private val locationHeaderData: ZIconTextSnippetType1Data? = null,

    @SerializedName("items")
    @Expose
    private val items: List<SnippetResponseData>? = null,

    @SerializedName("footer_data")
    @Expose
    private val footerData: SnippetResponseData? = null,

    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: ButtonData? = null): Serializable {

    /**
     * Wraps a response sent under a "response" key. As a nested class it keeps no reference to an
     * outer instance.
     */
    class Container: Serializable {
        /**
         * Starts null and is only set when Gson finds the "response" key.
         */
        @SerializedName("response")
        @Expose
        private var response: InstructionsFetchResponse? = null
    }
}
