/*
 * Describes one image-text snippet as data parsed by Gson: a title and subtitle, two tags,
 * background and border colors, a left image, a click action plus secondary actions, a shadow
 * flag, a right button, and two nested blocks, SnippetType3RightContainerData on the right and
 * BottomContainer below. Many properties override members of the interfaces the class implements,
 * so shared list and UI code can read them through those types. The tag1 key fills the interface's
 * tagData, while tag2 is an extra field that no interface declares.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.interfaces.StringRes

data class V2ImageTextSnippetType60Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("tag1")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val tagData2: TagData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: SnippetType3RightContainerData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_hide_shadow")
    @Expose
    override val shouldHideShadow: Boolean? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    override var isLoading: Boolean? = null,
    override var id: String? = null
) : InteractiveBaseSnippetData(), RvItemData, BackgroundStyled, RvHelperMarker, ContentHolder,
    SecondaryActionsHolder, BackgroundColorable, StringRes, Identifiable
