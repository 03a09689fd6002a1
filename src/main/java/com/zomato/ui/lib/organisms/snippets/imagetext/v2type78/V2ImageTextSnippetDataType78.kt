/*
 * Models one type-78 image-text snippet parsed by Gson: a title, five subtitles, two images, a
 * stepper, an id and a background colour. title, subtitle1 and image are private and reach callers
 * only through the titleData, subtitleData and imageData overrides. payload and position have no
 * serialized name, so they are set through constructor calls, and position defaults to 0.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * id and bgColor override members of the implemented interfaces. bgColor is a var, so the colour
 * can be reassigned after parsing.
 */
class V2ImageTextSnippetDataType78(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData? = null,
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("image2") val image2: ImageData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    private val payload: Any? = null,
    val position: Int = 0,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), ContentHolder, ActionDataProvider, RecyclerItemData, RvHelperMarker, Identifiable, BackgroundColorProvider {
    /**
     * Serves the private title as the titleData that a supertype declares.
     */
    override val titleData: TextData?
        get() = title

    override val subtitleData: TextData?
        get() = subtitle1

    /**
     * Serves the private image field as the imageData that a supertype declares.
     */
    override val imageData: ImageData?
        get() = image
}
