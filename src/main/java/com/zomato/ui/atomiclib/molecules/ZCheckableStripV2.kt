/*
 * Nests, under an otherwise empty outer class, an open serializable holder of optional texts,
 * images, a colour and a background resource id.
 */
package com.zomato.ui.atomiclib.molecules

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZCheckableStripV2 {

    /**
     * Every field defaults to null and is private, even to subclasses, and Java serialization of
     * an instance fails unless each non-null field's type is itself Serializable.
     */
    open class ZCheckableStripV2Data(
        private val titleData: TextData? = null,
        private val subtitleData: TextData? = null,
        private val leftImageData: ImageData? = null,
        private val rightTextData: TextData? = null,
        private val rightImageData: ImageData? = null,
        private val bottomTextData: TextData? = null,
        private val secondaryTextData: TextData? = null,
        private val footerTextData: TextData? = null,
        private val colorData: ColorData? = null,
        private val backgroundResId: Int? = null
    ) : Serializable
}
