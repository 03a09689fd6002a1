/*
 * Wraps a counter so it can be shown as an item in a recycler list. It pairs the nested counter
 * settings with an id, a title, a button and a background animation, each parsed by Gson from its
 * annotated key.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * id and titleData override members of Identifiable and TitleProvider, so code that only knows
 * those interfaces can still read this item's id and title.
 */
data class CounterSnippetDataType1(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("counter")
    val counterData: CounterSnippetData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val btnSubmitData: ButtonData? = null,
    @Expose
    @SerializedName("bg_animation")
    val bgAnimationData: AnimationData? = null,
) : Serializable, TitleProvider, Identifiable, RecyclerItemData
