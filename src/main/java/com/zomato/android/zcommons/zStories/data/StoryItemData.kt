package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * What opens a stories page: the url its stories load from, the page id and params posted there,
 * and the api action whose postback params go with them; on the stories screen, also the
 * collection's id and the tag that its first feed request names it by.
 */
class StoryItemData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("page_id") @Expose var pageId: String? = null,
    @SerializedName("params") @Expose val params: HashMap<String, Any>? = null,
    @SerializedName("api_data") @Expose val actionData: ApiCallActionData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("tag") @Expose val tag: String? = null,
) : Serializable
