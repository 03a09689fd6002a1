/*
 * Describes one crystal type-6 snippet as Gson reads it from JSON; every mapped field is nullable
 * and defaults to null, so a missing key just leaves that part absent. Most parts are private and
 * have no accessors here. The public parts are the toggle button, background colour, gradient and
 * a list position that is set after parsing. The gradient is exposed through an overridden
 * property that reads and writes the private bgGradient, so a parsed gradient and a later-assigned
 * one use the same field.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData

open class CrystalSnippetDataType6(

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconData? = null,

    @SerializedName("right_composite_icon")
    @Expose
    private val rightCompositeIcon: IconDataWithHighlight? = null,

    @SerializedName("left_icon")
    @Expose
    private val leftIcon: IconData? = null,

    @SerializedName("right_tag")
    @Expose
    private val rightTag: TagData? = null,

    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData? = null,

    @SerializedName("subtitle1_media")
    @Expose
    private val subtitle1Media: Media? = null,

    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: ButtonData? = null,

    @SerializedName("top_right_button")
    @Expose
    private val topRightButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("top_left_image")
    @Expose
    private val topLeftImage: ImageData? = null,

    @SerializedName("left_footer_image")
    @Expose
    private val leftFooterImage: ImageData? = null,

    @SerializedName("bottom_container")
    @Expose
    private var bottomContainer: BottomMessageContainer? = null,

    @SerializedName("impression_action")
    @Expose
    private val impressionAction: ActionItemData? = null,

    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,

    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,

    @SerializedName("bg_gradient")
    @Expose
    private var bgGradient: GradientColorData? = null,

    @SerializedName("left_story_image")
    @Expose
    private val leftStoryImage: ProgressiveImageData? = null,

    private var aspectRatio: Float? = null,

    ) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, ResCardSnippetData,
        ResCardDataProvider, DataProvider {

    // Not part of the JSON model. It stays 0 until set; any Int, including a negative one, is kept.
    var position: Int = 0

    // The key is ignored; this snippet has a single toggle button.
    fun getToggleButton(key: String): ToggleButtonData? {
        // This is null whenever the payload had no right_toggle_button, because that is the
        // constructor default.
        return rightToggleButton
    }

    // The property has no backing field of its own; get and set go straight to bgGradient, so
    // callers see the value Gson parsed from bg_gradient.
    override var gradientColorData: GradientColorData?
        get() = bgGradient
        set(data) {
            // Assigning null here clears the gradient that was parsed from JSON.
            bgGradient = data
        }
}
