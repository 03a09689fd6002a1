/*
 * Holds a JSON-mapped list item that shows a title and an image over a background, which can be a
 * gradient or a plain color, plus an optional click action. Each property maps to a snake_case key
 * through Gson annotations and defaults to null. Unlike the other fields, bgGradient and bgColor
 * are var, so they can be reassigned after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageProviderData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColorData
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZDataItem
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.HasGradientData

class ImageTitleWithGradientData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ZImageData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
) : HasTitleData, HasImageData, HasGradientData, RvItemData, ZDataItem, ClickActionProvider, HasBgColorData {
    /**
     * Always null, because the class has no subtitle field.
     */
    override val subtitle: TextDataFactory?
        get() = null
    /**
     * Always null; the image lives in imageData instead.
     */
    override val image: ImageProviderData?
        get() = null
}
