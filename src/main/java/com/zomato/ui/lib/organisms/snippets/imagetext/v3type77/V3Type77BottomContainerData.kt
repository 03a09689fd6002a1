/*
 * Describes the lower part of the snippet: a title, a first subtitle, two images and a nested
 * right container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key subtitle1 maps to subtitleData. Java serialization of an instance works only if
 * TextData, ImageData and V3Type77RightContainerData are serializable too.
 */
data class V3Type77BottomContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("bottom_left_image") @Expose val bottomLeftImageData: ImageData? = null,
    @SerializedName("right_container") @Expose val rightContainer: V3Type77RightContainerData? = null
) : Serializable, BackgroundStyled
