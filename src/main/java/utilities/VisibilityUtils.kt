package utilities

import android.view.View

/** Maps a shown flag to a view visibility. */
object VisibilityUtils {

    /** True shows the view; false or null hides it and frees its space. */
    fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE
}
