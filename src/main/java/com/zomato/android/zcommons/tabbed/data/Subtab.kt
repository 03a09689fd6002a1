/*
 * Models one tab item. Gson fills the annotated fields from JSON, and the class exposes selection
 * state, a title and click data through TabItemData. A group of fields carries no @SerializedName
 * or @Expose: itemId, clickAction, selected, tabSnippetItemTabData, extraParams and visible. These
 * are read and written only through the accessors shown here, or by name if the Gson in use does
 * not require @Expose.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.HashMap

class Subtab: BaseTrackingData(), TabItemData {

    @SerializedName("right_image_data")
    @Expose
    private var rightImageData: ImageData? = null

    @SerializedName("left_image_data")
    @Expose
    private var leftImageData: ImageData? = null

    @SerializedName("api_data")
    @Expose
    private var apiData: ApiCallActionData? = null

    private var itemId: String? = null

    private var clickAction: ActionItemData? = null

    private var selected: Boolean? = null

    @SerializedName("guided_tour")
    @Expose
    private var guidedTour: GuidedTour? = null

    @SerializedName("search_bar_object")
    @Expose
    private var searchBarObject: SearchBarData? = null

    @SerializedName("should_hide_search")
    @Expose
    private var shouldHideSearch: Boolean? = null

    /**
     * Defaults to false, unlike the nullable flags, so a missing key means no shimmer.
     */
    @SerializedName("show_shimmer_on_search")
    @Expose
    private var showShimmerOnSearch: Boolean = false

    private var tabSnippetItemTabData: TabSnippetItemTabData? = null

    @SerializedName("snippets")
    @Expose
    private var snippets: List<SnippetResponseData?>? = null

    @SerializedName("bg_image")
    @Expose
    private var bgImage: ImageData? = null

    private var extraParams: HashMap<String, String>? = null

    @SerializedName("page_type")
    @Expose
    private var pageType: String? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: String? = null

    @SerializedName("generic_params")
    @Expose
    private var genericParams: String? = null

    @SerializedName("extra_data")
    @Expose
    private var extraData: ExtraData? = null

    @SerializedName("search_params")
    @Expose
    private var searchParams: HashMap<String?, String?>? = null

    @SerializedName("search_post_body_params")
    @Expose
    private var searchPostBodyParams: String? = null

    /**
     * Defaults to "", so a missing key still gives a non-null title. An explicit JSON null sets it
     * to null.
     */
    @SerializedName("title")
    @Expose
    private var title: String? = ""

    @SerializedName("icon")
    @Expose
    private var icon: String? = ""

    private var visible: Boolean? = false

    /**
     * Stores the caller's map itself, so later changes the caller makes to that map are seen here.
     */
    fun setExtraParams(extraParams: HashMap<String, String>?) {
        this.extraParams = extraParams
    }

    fun getClickAction(): ActionItemData? {
        return clickAction
    }

    fun getId(): String? {
        return itemId
    }

    /**
     * Backed by the selected field, which has no JSON mapping, so selection is runtime state.
     */
    override var isSelected: Boolean?
        get() {
            return selected
        }
        set(selected) {
            this.selected = selected
        }

    /** The tab's title, as the tab snippets show it. */
    override val titleData: TextData?
        get() = title?.let { TextData(it) }

    /**
     * Returns a field that has no JSON annotation.
     */
    fun getTabSnippetItemTabData(): TabSnippetItemTabData? {
        return tabSnippetItemTabData
    }

}
