package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The new-ticket screen: its header, banner, form, footer buttons and dialog texts. */
class ScreenData(
    @SerializedName("header") val banner2: BannerData? = null,
    @SerializedName("banner") val bannerModel: BannerModel? = null,
    @SerializedName("form_fields") val formFields: List<FormFieldData>? = null,
    @SerializedName("footer") val footer: FooterResponse? = null,
    @SerializedName("ticket_config") val ticketConfig: TicketConfig? = null,
    @SerializedName("header_enabled") val headerEnabled: Boolean? = null
) : Serializable
