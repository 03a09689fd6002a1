/*
 * Models a butterfly view parsed from JSON: a title and subtitle that fill BackgroundStyled's
 * overridden properties, optional left and right images, and a nested bottom container that holds
 * left and right halves.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ButterflyViewData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImage: ImageData? = null,
    @SerializedName("bottom_container")
    @Expose
    private val butterflyBottomContainer: ButterflyBottomContainerData? = null,
    private var curveIndent: Float? = null
) : Serializable,
    BackgroundStyled
