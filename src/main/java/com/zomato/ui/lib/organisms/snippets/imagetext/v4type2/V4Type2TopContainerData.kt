/*
 * Gson-mapped top container holding a title and a background gradient, both nullable with null
 * defaults, with the title exposed through TitleProvider's titleData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V4Type2TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradientColorData: GradientColorData? = null
): Serializable, TitleProvider
