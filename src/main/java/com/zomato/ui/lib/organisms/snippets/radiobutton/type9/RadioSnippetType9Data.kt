/*
 * Holds one radio option of a snippet list as Gson parses it from JSON, with each annotated field
 * bound to its snake_case key. The class joins the recycler and snippet machinery through the
 * overridden id, title, subtitle, background and parent id properties, while the remaining fields
 * stay private to it. Equality, hashing and the string form all cover the same twelve constructor
 * properties, and any state held in BaseSnippetData takes no part in them.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a missing key
 * keeps its default: isInActive stays false, the rest stay null. parentId carries no Gson
 * annotations, so it has no snake_case key and is dropped entirely when Gson is set to honour only
 * exposed fields.
 */
class RadioSnippetType9Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,

    @SerializedName("default_selected")
    @Expose
    private var isDefaultSelected: Boolean? = null,

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    private var borderColor: ColorData? = null,

    @SerializedName("tag")
    @Expose
    private var tag: TagData? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    override var parentId: String? = null,

    @Expose
    @SerializedName("is_inactive")
    private var isInActive: Boolean? = false
) : BaseSnippetData(), Identifiable, RecyclerItemData, RvHelperMarker, TitleProvider, SubtitleProvider,
    RvInteractiveItem,
    BackgroundColorable, ParentIdProvider {

    /**
     * Left empty, but it still gives RadioSnippetType9Data.Companion as a receiver that extension
     * functions declared elsewhere can attach to.
     */
    companion object {}

    /**
     * An identity match returns true at once. Otherwise every constructor property, private ones
     * included, must match through that type's own equals, and a null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is RadioSnippetType9Data &&
                        id == other.id &&
                        titleData == other.titleData &&
                        subtitleData == other.subtitleData &&
                        subtitle2Data == other.subtitle2Data &&
                        isDefaultSelected == other.isDefaultSelected &&
                        clickAction == other.clickAction &&
                        bgColor == other.bgColor &&
                        borderColor == other.borderColor &&
                        tag == other.tag &&
                        leftImage == other.leftImage &&
                        parentId == other.parentId &&
                        isInActive == other.isInActive
                )
    }

    /**
     * Folds each property's hash in the same order that equals checks them, multiplying by 31 at
     * each step and counting null as 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (isDefaultSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        // For an instance built entirely from defaults, every earlier step leaves 0, so this line
        // gives 31 × 0 + false.hashCode() = 1237.
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        return result
    }

    /**
     * Private fields are printed too, each through its own toString, so a log line shows the whole
     * parsed option.
     */
    override fun toString(): String {
        return "RadioSnippetType9Data(id=$id, " +
                "titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, isDefaultSelected=$isDefaultSelected, " +
                "clickAction=$clickAction, bgColor=$bgColor, " +
                "borderColor=$borderColor, tag=$tag, " +
                "leftImage=$leftImage, parentId=$parentId, " +
                "isInActive=$isInActive)"
    }
}
