/*
 * Holds the server-driven content for a header banner snippet: background colour or gradient,
 * title, subtitle, image, icon, button and click action, each read from the JSON key named in its
 * SerializedName. Every property is nullable and defaults to null, so a missing key leaves that
 * part empty. The class adds no logic; callers typed by the interfaces it implements read the
 * overridden properties. Of those properties, only bgColor, gradientColorData and buttonData can
 * be reassigned.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

/**
 * The subtitle is read from the key subtitle1, not subtitle, yet still fills the subtitleData
 * property required by the implemented interfaces.
 */
data class CrystalHeaderBannerDataType1(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("button")
    var buttonData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,

    ) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, TitleProvider, ContentHolder, DataProvider {
}
