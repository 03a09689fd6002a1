/*
 * Subclasses its image view base unchanged; @JvmOverloads gives one-, two- and three-argument
 * constructors with no default style.
 */
package com.elsavo.app.hpuikit.atom

import android.util.AttributeSet

import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

class HPRoundedImageView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiRoundedImageView(context, attrs, defStyleAttr)
