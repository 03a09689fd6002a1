/*
 * Describes a header block that Gson fills from the "title", "gradient", "click_action" and
 * "border" keys. Title, gradient and border override interface properties, so shared rendering
 * code can read them through TitleProvider, DataProvider or BorderConfig without knowing this
 * type. The gradient and border are var overrides and can be replaced after parsing. The click
 * action belongs to no interface and is read only through this class.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.lib.data.DataProvider

import java.io.Serializable

data class HeaderContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null
) : BaseTrackingData(), Serializable, TitleProvider, DataProvider, BorderConfig
