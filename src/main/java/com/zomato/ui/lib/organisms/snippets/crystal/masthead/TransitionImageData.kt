/*
 * Serializable holder for a single optional image, null by default.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class TransitionImageData(val imageData: ImageData? = null) : Serializable {}
