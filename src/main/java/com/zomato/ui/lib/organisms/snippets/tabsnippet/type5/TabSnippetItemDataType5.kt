/*
 * Holds the data for one tab in a type-5 tab row. Gson fills it from the JSON keys named in
 * @SerializedName, while the properties without Gson annotations come in through the constructor.
 * The properties overridden with override cover isSelected, titleData, clickAction and
 * secondaryClickActions for the implemented interfaces. Equality, hashing and the string form all
 * walk the same 28 constructor properties in declaration order. tabIndex, declared in the body,
 * stays outside all three.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. An
 * instance built from JSON therefore starts from these defaults: a missing show_shimmer_on_search
 * leaves shouldShowShimmerOnSearch false rather than unset. The topImage property accepts either
 * the image key or the top_image key.
 */
class TabSnippetItemDataType5(
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName(value = "image", alternate = ["top_image"])
    var topImage: ImageData? = null,
    @Expose
    @SerializedName("overlay_image")
    var overlayImage: ImageData? = null,
    @Expose
    @SerializedName("leading_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("identifier")
    val id: String? = null,
    @Expose
    @SerializedName("page_type")
    private var pageType: String? = null,
    @Expose
    @SerializedName("sub_tab_param")
    private var subTabParams: HashMap<String, String>? = null,
    @Expose
    @SerializedName("extra_data")
    private var extraData: ExtraData? = null,
    @Expose
    @SerializedName("search_bar_object")
    private val searchBarData: SearchBarData? = null,
    @Expose
    @SerializedName("should_hide_search")
    private var shouldHideSearch: Boolean? = null,
    @Expose
    @SerializedName("show_shimmer_on_search")
    private val shouldShowShimmerOnSearch: Boolean = false,
    @Expose
    @SerializedName("search_post_body_params")
    private val searchPostBodyParams: String? = null,
    @Expose
    @SerializedName("api_data")
    private var apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("snippets")
    private val snippets: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
    @Expose
    @SerializedName("wrap_custom_view_width")
    var wrapCustomViewWidth: Boolean? = null,
    private val title: String? = null,
    private val icon: String? = null,
    private val leftImageData: ImageData? = null,
    private val rightImageData: ImageData? = null,
    var subTabConfig: TabConfig? = null,
    private val tabData: TabSnippetItemTabData? = null,
    private var queryParams: HashMap<String, String>? = null,
    private val pageImage: ImageData? = null,
    private var curatedChildRvItems: List<RecyclerItemData>? = null
) : InteractiveBaseSnippetData(), TitleProvider, TabItemData {

    // Plain accessor for the private tabData, which is set only through the constructor and takes
    // part in equality.
    fun getTabData(): TabSnippetItemTabData? {
        return tabData
    }

    // Kept out of equals, hashCode and toString, so two items that differ only in tabIndex compare
    // equal and hash alike. It starts null and has no @SerializedName.
    var tabIndex: Int? = null

    /**
     * Two instances are same if all their params match
     */
    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut. The !is check then rejects null and every other type,
        // which suffices because the class is final.
        if (this === other) return true
        if (other !is TabSnippetItemDataType5) return false
        // Each property is compared with ==, so null matches only null. Lists match element by
        // element in order, and maps match by their key-value pairs.
        if (isSelected != other.isSelected) return false
        if (titleData != other.titleData) return false
        if (topImage != other.topImage) return false
        if (overlayImage != other.overlayImage) return false
        if (leftImage != other.leftImage) return false
        if (clickAction != other.clickAction) return false
        if (id != other.id) return false
        if (pageType != other.pageType) return false
        if (subTabParams != other.subTabParams) return false
        if (extraData != other.extraData) return false
        if (searchBarData != other.searchBarData) return false
        if (shouldHideSearch != other.shouldHideSearch) return false
        if (shouldShowShimmerOnSearch != other.shouldShowShimmerOnSearch) return false
        if (searchPostBodyParams != other.searchPostBodyParams) return false
        if (apiData != other.apiData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (snippets != other.snippets) return false
        if (tag != other.tag) return false
        if (wrapCustomViewWidth != other.wrapCustomViewWidth) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (leftImageData != other.leftImageData) return false
        if (rightImageData != other.rightImageData) return false
        if (subTabConfig != other.subTabConfig) return false
        if (tabData != other.tabData) return false
        if (queryParams != other.queryParams) return false
        if (pageImage != other.pageImage) return false
        if (curatedChildRvItems != other.curatedChildRvItems) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same properties, in the same order, that equals compares,
        // so equal items get equal hashes. Null properties add 0 through Kotlin's nullable
        // hashCode. Example: isSelected = true gives 1231, and with titleData null the next step
        // is 31 * 1231 + 0 = 38161. Int overflow wraps silently.
        var result = isSelected.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + topImage.hashCode()
        result = 31 * result + overlayImage.hashCode()
        result = 31 * result + leftImage.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + pageType.hashCode()
        result = 31 * result + subTabParams.hashCode()
        result = 31 * result + extraData.hashCode()
        result = 31 * result + searchBarData.hashCode()
        result = 31 * result + shouldHideSearch.hashCode()
        result = 31 * result + shouldShowShimmerOnSearch.hashCode()
        result = 31 * result + searchPostBodyParams.hashCode()
        result = 31 * result + apiData.hashCode()
        result = 31 * result + secondaryClickActions.hashCode()
        result = 31 * result + snippets.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + wrapCustomViewWidth.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + leftImageData.hashCode()
        result = 31 * result + rightImageData.hashCode()
        // Several hashed properties are var, such as isSelected, topImage, overlayImage and
        // subTabConfig, so changing one changes the hash. An item held in a HashSet or used as a
        // HashMap key must not have them changed while stored.
        result = 31 * result + subTabConfig.hashCode()
        result = 31 * result + tabData.hashCode()
        result = 31 * result + queryParams.hashCode()
        result = 31 * result + pageImage.hashCode()
        result = 31 * result + curatedChildRvItems.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property that equals compares, private ones included, but not tabIndex.
        // Nested values print through their own toString.
        return "TabSnippetItemDataType5(isSelected=$isSelected, titleData=$titleData, topImage=$topImage, overlayImage=$overlayImage, leftImage=$leftImage, clickAction=$clickAction, id=$id, pageType=$pageType, subTabParams=$subTabParams, extraData=$extraData, searchBarData=$searchBarData, shouldHideSearch=$shouldHideSearch, shouldShowShimmerOnSearch=$shouldShowShimmerOnSearch, searchPostBodyParams=$searchPostBodyParams, apiData=$apiData, secondaryClickActions=$secondaryClickActions, snippets=$snippets, tag=$tag, wrapCustomViewWidth=$wrapCustomViewWidth, title=$title, icon=$icon, leftImageData=$leftImageData, rightImageData=$rightImageData, subTabConfig=$subTabConfig, tabData=$tabData, queryParams=$queryParams, pageImage=$pageImage, curatedChildRvItems=$curatedChildRvItems)"
    }
}
