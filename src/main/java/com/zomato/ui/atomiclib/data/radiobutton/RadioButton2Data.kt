/*
 * Describes one radio button option as Gson-mapped, immutable data that can sit in recycler lists,
 * supply a title and be Java-serialized.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * Every property is nullable with a null default, so an absent key stays null and the three flags
 * read null rather than false. The id is read from either "id" or "identifier" and always written
 * as "id". Because the properties are vals, values change only through copy().
 */
data class RadioButton2Data(
        @Expose
        @SerializedName("color_config")
        val colorConfig: ColorConfigData? = null,
        @Expose
        @SerializedName(alternate = ["identifier"], value = "id")
        val id: String? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: RadioButtonSubtitleData? = null,
        @Expose
        @SerializedName("icon")
        val iconData: IconData? = null,
        @Expose
        @SerializedName("default_selected")
        val isDefaultSelected: Boolean? = null,
        @Expose
        @SerializedName("disabled")
        val isDisabled: Boolean? = null,
        @Expose
        @SerializedName("error_text")
        val errorText: TextData? = null,
        @Expose
        @SerializedName("children")
        val snippetChildrenIDs: List<String>? = null,
        @Expose
        @SerializedName("is_editable")
        val isEditable: Boolean? = null
) : TitleProvider, RvHelperMarker, RecyclerItemData, Serializable
