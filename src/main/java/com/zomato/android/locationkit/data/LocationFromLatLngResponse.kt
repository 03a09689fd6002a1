/*
 * Gson model for the response to a lookup by latitude and longitude. It carries the resolved
 * ZomatoLocation, a status string, display texts, a success action, tracking config and an untyped
 * address model. Every field is nullable and stays null when its key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LocationFromLatLngResponse : Serializable {

    @SerializedName("address_form_header")
    @Expose
    private var addressFormHeader: TextData? = null

    /**
     * Because the value type is Any, Gson maps this untyped JSON generically: numbers come back as
     * Double, nested objects as maps and arrays as lists.
     */
    @SerializedName("address_model")
    @Expose
    private var addressModel: Map<String, Any>? = null

    @SerializedName("success_action")
    @Expose
    private var successAction: ActionItemData? = null

    @SerializedName("tracking_config")
    @Expose
    private var trackingConfig: TrackingConfig? = null

    /**
     * Kept as a raw string, so any status value is accepted without validation during parsing.
     */
    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("location")
    @Expose
    private var location: ZomatoLocation? = null

    /**
     * title, subtitle and message are plain strings here, unlike the TextData used for
     * addressFormHeader.
     */
    @SerializedName("title")
    @Expose
    private var title: String? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: String? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("pin_message_data")
    @Expose
    private var pinMessageData: MessageData? = null

    @SerializedName("footer_data")
    @Expose
    private var footerData: FooterData? = null

    @SerializedName("ui_data")
    @Expose
    private var uiData: UIData? = null

}
