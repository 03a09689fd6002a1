/*
 * Serializable header data, mapped by Gson, that holds an optional title and an optional gradient.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties are private and stay null when their JSON key is missing; only bgGradient can be
 * reassigned.
 */
data class HeaderContainer(
    @Expose
    @SerializedName("title") private val titleData: TextData? = null,
    @Expose
    @SerializedName("gradient") private var bgGradient: GradientColorData? = null

) : Serializable
