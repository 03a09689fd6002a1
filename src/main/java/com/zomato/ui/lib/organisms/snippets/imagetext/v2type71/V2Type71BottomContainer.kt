/*
 * Parsed from the bottom_container key of V2ImageTextSnippetDataType71, it pairs a title, exposed
 * through TitleProvider, with an optional button. Either one is null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class V2Type71BottomContainer(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null

) : Serializable, TitleProvider
