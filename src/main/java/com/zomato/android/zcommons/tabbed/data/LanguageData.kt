/*
 * Describes one language choice read from JSON, with its display name and code, bottom sheet
 * titles, country id, disclaimer and images, and implements RecyclerItemData so it can be an item
 * in a list.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import java.io.Serializable

data class LanguageData(
    @SerializedName("display_name")
    @Expose
    private val displayName: String? = null,
    @SerializedName("display_code")
    @Expose
    private val displayCode: String? = null,
    @SerializedName("bottom_sheet_title")
    @Expose
    private val bottomSheetTitle: String? = null,
    @SerializedName("select_button_title")
    @Expose
    private val selectButtonTitle: String? = null,
    @SerializedName("country_id")
    @Expose
    private val countryId: Int? = null,
    @SerializedName("disclaimer")
    @Expose
    private val disclaimerMessage: String? = null,
    @SerializedName("bottom_sheet_images")
    @Expose
    private val bottomSheetImage: LanguageBottomSheetImage? = null,
    private var isSelected: Boolean? = null
) : Serializable, RecyclerItemData
