package com.zomato.ui.lib.organisms.snippets.password

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The password field snippet; its handler is told when its text changes.
 */
class PasswordEditTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
