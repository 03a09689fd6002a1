/*
 * Holds the content of an animated snippet: an animated image, a title, a subtitle, a background
 * color and a duration. Gson fills each field from its @SerializedName key. Title and subtitle
 * stay private, and callers reach them only through the overridden titleData and subtitleData
 * getters.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

open class AnimatedSnippetDataType1 : BaseSnippetData(), BackgroundStyled, Serializable, BackgroundColorable {

    @SerializedName("animated_image")
    @Expose
    private var animatedImage: ImageData? = null

    @SerializedName("title")
    @Expose
    private var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData? = null

    /**
     * Declared var, so the background color parsed from bg_color can be reassigned after parsing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("duration")
    @Expose
    private var duration: Int? = null

    override val subtitleData: TextData? get() = subtitle

    override val titleData: TextData? get() = title
}
