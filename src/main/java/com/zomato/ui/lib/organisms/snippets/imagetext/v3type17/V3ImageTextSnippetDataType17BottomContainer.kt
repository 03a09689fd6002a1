/*
 * Gson-mapped bottom section of the type-17 image-text snippet, with an optional icon, title and
 * subtitle. The title and subtitle are the BackgroundStyled members this class overrides.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

@SuppressLint("InteractiveBaseSnippetDataDetector")
data class V3ImageTextSnippetDataType17BottomContainer(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null
) : Serializable, BackgroundStyled
