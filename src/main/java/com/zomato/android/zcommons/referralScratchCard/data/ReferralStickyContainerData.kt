/*
 * Holds a sticky container's image, title and subtitle as mapped by Gson, serializable as one
 * object.
 */
package com.zomato.android.zcommons.referralScratchCard.data

/**
 * All fields are private, so only this class or reflection such as Gson can read them. Only title
 * is a var.
 */
class ReferralStickyContainerData(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    private val image: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    private var title: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle")
    private val subtitle: com.zomato.ui.atomiclib.data.text.TextData? = null) : java.io.Serializable
