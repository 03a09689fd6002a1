/*
 * Carries the title for the top area of a type-9 snippet and exposes it through TitleProvider, so
 * code that takes that interface can read it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainerData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
) : TitleProvider, Serializable
