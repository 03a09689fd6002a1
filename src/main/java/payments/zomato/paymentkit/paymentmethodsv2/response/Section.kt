/*
 * Describes one section of the payment-methods list: its title, subtitle, image and optional
 * banner. It keeps its items in two lists.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * sectionData is read from "data"; moreData holds further items, labelled by moreDataText.
 */
class Section(
    @SerializedName("section_title") @Expose val title: String?,
    @SerializedName("banner") @Expose val bannerData: BannerData? = null,
    @SerializedName("section_subtitle") @Expose val subTitle: String?,
    @SerializedName("section_image") @Expose val imageUrl: String?,
    @SerializedName("data") @Expose val sectionData: List<SectionDataItem>?,
    @SerializedName("more_data_text") @Expose val moreDataText: String?,
    @SerializedName("more_data") @Expose val moreData: List<SectionDataItem>?)
