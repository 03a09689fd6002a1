/*
 * Describes a single checkbox row with a title, a subtitle and a background color read from JSON;
 * the id may arrive under either "id" or "identifier". As a data class, it feeds all eight
 * constructor properties into the generated equals, hashCode, copy and toString, including the
 * private isCheckChanged flag and both layout configs.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.DimenRes

data class CheckBoxSnippetType4Data(
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    private var isCheckChanged : Boolean? = null,

    val checkboxLayoutConfigData: LayoutConfigData = LayoutConfigData(),

    val titleLayoutConfigData: LayoutConfigData = LayoutConfigData(DimenRes.titleLayoutSpacing)

) : BaseSnippetData(), RvHelperMarker, TitleProvider, BackgroundColorable, RecyclerItemData
{
    // Replaces the private flag, which has no Gson annotation and no getter here. Because the flag
    // sits in the primary constructor, calling this changes the instance's equals and hashCode
    // results.
    fun setCheckChanged(isCheckChanged: Boolean?){
        this.isCheckChanged = isCheckChanged
    }
}
