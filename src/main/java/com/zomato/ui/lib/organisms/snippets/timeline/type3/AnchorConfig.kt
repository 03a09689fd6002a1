/*
 * Gson-mapped, Serializable settings for a timeline anchor: a title, optional vertical and
 * horizontal padding, and a connector separator, each left null when its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * title and connector are var so they can be replaced after parsing, while both paddings stay
 * read-only.
 */
class AnchorConfig(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    
    @SerializedName("vertical_padding")
    @Expose
    val verticalPadding: Float? = null,
    
    @SerializedName("horizontal_padding")
    @Expose
    val horizontalPadding: Float? = null,
    
    @SerializedName("connector")
    @Expose
    var connector: SnippetConfigSeparator? = null,
    
    ) : Serializable
