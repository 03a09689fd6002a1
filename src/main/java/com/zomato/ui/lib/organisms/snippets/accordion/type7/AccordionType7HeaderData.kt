/*
 * Holds the Gson-parsed header of a type-7 accordion: a title, a subtitle, a right-side text and
 * icon, a left image, and a nullable flag for toggling the left image.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData implement BackgroundStyled members, and only subtitleData is var, so
 * it can be swapped after parsing. The class also implements Serializable.
 */
data class AccordionType7HeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("should_toggle_left_image")
    @Expose
    val shouldToggleLeftImage: Boolean? = null

) : BackgroundStyled, Serializable
