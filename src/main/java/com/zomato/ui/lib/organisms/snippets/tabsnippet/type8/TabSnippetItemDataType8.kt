/*
 * Holds one tab item's data, read from JSON by Gson through the serialized names on its fields,
 * and carries extra layout and state values that no serialized name maps. The class implements the
 * interactive snippet, recycler item, title provider and tab item contracts, and meets them by
 * overriding isSelected, titleData, clickAction and secondaryClickActions from the constructor.
 * Its only derived value is isSelectable, which is worked out from isNotSelectable on each read.
 * The var properties, such as isSelected, image, subTabConfig, tabWidth, maxNonCampaignTabHeight
 * and isAnimatedOnce, can be changed after parsing, so callers can update selection and sizing on
 * the same instance.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * value missing from the JSON keeps its default. For example, with no "is_not_selectable" key,
 * isNotSelectable stays false and isSelectable reads true, while viewType falls back to DISH. The
 * image field accepts either "image" or "top_image". Private parameters can only be read inside
 * this class, and here only isNotSelectable is read.
 */
data class TabSnippetItemDataType8(
    @Expose
    @SerializedName("view_type")
    val `viewType`: TabSnippetViewType = TabSnippetViewType.DISH,

    @Expose
    @SerializedName("is_selected")
    override var `isSelected`: Boolean? = null,

    @Expose
    @SerializedName("title")
    override val `titleData`: TextData? = null,

    @Expose
    @SerializedName("bg_image")
    val `bgImage`: ImageData? = null,

    @Expose
    @SerializedName(value = "image", alternate = ["top_image"])
    var `image`: ImageData? = null,

    @Expose
    @SerializedName("campaign_data")
    val `campaignData`: CampaignData? = null,

    @Expose
    @SerializedName("leading_image")
    private val `leftImage`: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val `clickAction`: ActionItemData? = null,

    @Expose
    @SerializedName("identifier")
    val `id`: String? = null,

    @Expose
    @SerializedName("page_type")
    private var `pageType`: String? = null,

    @Expose
    @SerializedName("sub_tab_param")
    private var `subTabParams`: HashMap<String, String>? = null,

    @Expose
    @SerializedName("extra_data")
    private var `extraData`: ExtraData? = null,

    @Expose
    @SerializedName("search_post_body_params")
    private val `searchPostBodyParams`: String? = null,

    @Expose
    @SerializedName("api_data")
    private var `apiData`: ApiCallActionData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val `secondaryClickActions`: List<ActionItemData?>? = null,

    @Expose
    @SerializedName("snippets")
    private val `snippets`: List<SnippetResponseData?>? = null,

    @Expose
    @SerializedName("tag")
    private val `tag`: TagData? = null,

    @Expose
    @SerializedName("wrap_custom_view_width")
    private var `wrapCustomViewWidth`: Boolean? = null,

    @Expose
    @SerializedName("is_not_selectable")
    private val `isNotSelectable`: Boolean? = false,

    @Expose
    @SerializedName("is_default")
    private val `isDefault`: Boolean? = null,

    private val `title`: String? = null,

    private val `icon`: String? = null,

    private val `leftImageData`: ImageData? = null,

    private val `rightImageData`: ImageData? = null,

    var `subTabConfig`: TabConfig? = null,

    val `tabData`: TabSnippetItemTabData? = null,

    private var `queryParams`: HashMap<String, String>? = null,

    private val `pageImage`: ImageData? = null,

    private var `curatedChildRvItems`: List<RecyclerItemData>? = null,

    private val `searchBarData`: SearchBarData? = null,

    private var `shouldHideSearch`: Boolean? = null,

    private val `shouldShowShimmerOnSearch`: Boolean = false,

    var `shouldRemoveStateListAnimator`: Boolean = true,

    var `tabWidth`: Int? = null,

    var `maxNonCampaignTabHeight`: Int? = null,

    var `isAnimatedOnce`: Boolean? = null

) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    TitleProvider,
    TabItemData {
    // Inverse of isNotSelectable; null when the flag is absent
    val isSelectable: Boolean?
        get() = isNotSelectable?.not()
}
