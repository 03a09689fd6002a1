/*
 * Pairs the images for a selected and a not-selected state, and is Serializable so that
 * LanguageData, which holds one, can be Java-serialized.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class LanguageBottomSheetImage(
    @SerializedName("selected")
    @Expose
    private val selectedImage: ImageData? = null,
    @SerializedName("not_selected")
    @Expose
    private val notSelectedImage: ImageData? = null
) : Serializable
