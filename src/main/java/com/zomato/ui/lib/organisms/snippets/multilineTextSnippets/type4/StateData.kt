/*
 * Gives the content of one state of the right container, namely an optional title and an optional
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData also fulfils TitleProvider, so code written against that interface can read the title
 * of either state the same way.
 */
data class StateData(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null

) : Serializable, TitleProvider
