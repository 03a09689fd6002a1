package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.utils.AutoRefreshData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A listing page from the server: its header, colour, snippets and buttons, the blockers shown
 * over it, and its pull to refresh and auto refresh settings. The key names are chosen here, as
 * no caller names them.
 */
class GenericListingResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("header") @Expose val header: HeaderData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomButtonContainer? = null,
    @SerializedName("blockers") @Expose val blockers: List<BlockerItemData?>? = null,
    @SerializedName("pull_to_refresh") @Expose val pullToRefresh: PullToRefreshData? = null,
    @SerializedName("auto_refresh") @Expose val autoRefresh: AutoRefreshData? = null
) : Serializable
