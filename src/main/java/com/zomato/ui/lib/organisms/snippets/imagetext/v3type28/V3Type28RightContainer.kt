/*
 * Groups the right-hand content of the type 28 snippet: an optional progress bar plus a title and
 * subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Satisfies BackgroundStyled by overriding titleData and subtitleData, while progress is nested as
 * its own V3Type28ProgressContainer.
 */
data class V3Type28RightContainer(
    @Expose @SerializedName("progress") val progress: V3Type28ProgressContainer? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
) : Serializable, BackgroundStyled {

}
