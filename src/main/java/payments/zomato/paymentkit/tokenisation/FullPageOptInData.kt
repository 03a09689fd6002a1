/*
 * Holds the JSON fields for a full-page opt-in screen, parsed by Gson: a status and message, a top
 * banner image, a content list, a title and subtitle, and two bottom buttons.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so each JSON key may be missing; Java serialization
 * also needs ContentData and Button to be serializable.
 */
data class FullPageOptInData(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("top_banner_image")
    @Expose
    val topBannerImage: String?,

    @SerializedName("content_list")
    @Expose
    val contentList: List<ContentData>?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("bottom_button_1")
    @Expose
    val bottomButton1: Button?,

    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: Button?

) : Serializable
