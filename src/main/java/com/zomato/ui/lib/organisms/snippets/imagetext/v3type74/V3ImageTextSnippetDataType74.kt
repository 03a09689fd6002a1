/*
 * Maps the JSON content of a type 74 image-text snippet: an image list with its width and height,
 * a title, two tags, left and overlay images, a nested BottomContainerData, a background color and
 * a click action. It joins the recycler code through RecyclerItemData, RvHelperMarker and
 * Identifiable, and click handling through InteractiveBaseSnippetData. shouldShowTopTag,
 * titleHeight and bgColor are var, so they can change after parsing; the other properties are
 * fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V3ImageTextSnippetDataType74(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("images")
    @Expose
    val images: ArrayList<ImageData>? = null,
    @SerializedName("image_width")
    @Expose
    val imageWidth: Int? = null,
    @SerializedName("image_height")
    @Expose
    val imageHeight: Int? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("top_tag")
    @Expose
    val topTagData: TagData? = null,
    @SerializedName("should_show_top_tag")
    @Expose
    var shouldShowTopTag: Boolean? = false,
    @SerializedName("title_height")
    @Expose
    var titleHeight: Int? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImage: ImageData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    private val extra: Any? = null,
    private var viewType: Int = 0
) : InteractiveBaseSnippetData(),
    Identifiable,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorProvider {

    // Returns the viewType passed at construction, or 0 when none was given.
    fun getType(): Int = viewType
}
