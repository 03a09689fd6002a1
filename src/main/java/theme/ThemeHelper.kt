package theme

import android.content.Context
import android.view.ContextThemeWrapper

object ThemeHelper {

    /** The context themed with [defStyleRes] as an overlay, or the context itself when it is 0. */
    @JvmStatic
    fun wrapContext(context: Context, defStyleRes: Int): Context =
        if (defStyleRes == 0) context else ContextThemeWrapper(context, defStyleRes)
}
