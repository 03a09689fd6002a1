/*
 * Holds the server-sent setup for a type 18 text snippet: a title, a solid background colour or a
 * gradient, and optional separators above and below the snippet. Gson fills each field from the
 * JSON key named in its @SerializedName, and a missing key leaves that field null. The class
 * carries no other logic beyond its interfaces and one setter.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.DataProvider

import java.io.Serializable

data class TextSnippetType18Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null
) : BaseSnippetData(), Serializable, TitleProvider, BackgroundColorable, DataProvider, RecyclerItemData {
    /**
     * Overwrites the gradient on this same instance rather than making a copy, so any code holding
     * this object sees the new value.
     */
    fun setGradient(gradientColorData: GradientColorData?) {
        this.gradientColorData = gradientColorData
    }
}
