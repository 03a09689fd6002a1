/*
 * Wraps a cart header payload in a JSON envelope that pairs a "type" string with the
 * CartHeaderData found under "data".
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
class CartHeaderSnippetData(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("data")
    @Expose
    val data: CartHeaderData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    ) : InteractiveBaseSnippetData(), RecyclerItemData
