/*
 * A serializable tag model that groups optional text, icon, image and background colour; every
 * field is private and defaults to null.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

open class ZImageTagData(
    private val text: TextData? = null,
    private val icon: TagData? = null,
    private val image: ImageData? = null,
    private val backgroundColor: ColorData? = null
) : Serializable
