/*
 * Carries a Gson-parsed payload made of an icon type string, title and subtitle texts, a positive
 * and a negative button, and forced and user-initiated flags.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null.
 * Java serialization of this object succeeds only if the TextData and ButtonData instances it
 * holds are serializable too.
 */
@Keep
data class OpenChangeAppIconActionData(
    @Expose @SerializedName("new_app_icon_type")
    private val newAppIconType: String? = null,

    @Expose @SerializedName("title")
    private val title: TextData? = null,

    @Expose @SerializedName("subtitle")
    private val subtitle: TextData? = null,

    @Expose @SerializedName("positive_button")
    private val positiveButton: ButtonData? = null,

    @Expose @SerializedName("negative_button")
    private val negativeButton: ButtonData? = null,

    @Expose @SerializedName("is_forced")
    private val isForced: Boolean?=null,

    @Expose @SerializedName("is_user_initiated")
    private val isUserInitiated: Boolean?=null

) : java.io.Serializable
