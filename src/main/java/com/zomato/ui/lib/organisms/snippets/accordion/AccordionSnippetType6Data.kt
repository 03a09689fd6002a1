/*
 * Models one accordion row: left image, title, subtitle, right icon, tag, background colour, id
 * and tap action from JSON, plus local expanded and separator flags. Extending the tracking base
 * and implementing RecyclerItemData lets it sit in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class AccordionSnippetType6Data(
    @SerializedName("image")
    @Expose
    private val leftImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    private var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData? = null,
    @SerializedName("icon")
    @Expose
    private val rightIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    private var tagData: TagData? = null,
    @Expose
    private var bgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    private var id: Int? = null,
    private var isExpanded: Boolean? = false,
    private var shouldShowSeparator: Boolean? = true,
) : BaseTrackingData(), Serializable, RecyclerItemData
