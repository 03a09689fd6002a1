package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class HPTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SushiTextView(context, attrs, defStyleAttr)
