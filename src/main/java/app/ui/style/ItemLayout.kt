/*
 * Holds display values for one item. Title and subtitle can be set only from string resource ids,
 * and UNSET becomes an empty string. Label, position and size are set directly.
 */
package app.ui.style

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

// Marks a dimension or resource id that has not been set
private const val UNSET = -2147483647

class ItemLayout {
    var title: String = ""
        private set

    var subtitle: String = ""
        private set
    fun setTitle(@StringRes titleID: Int, resources: Resources) {
        this.title = if (titleID != UNSET) resources.getString(titleID) else ""
    }

    fun setSubtitle(@StringRes subtitleID: Int, resources: Resources) {
        this.subtitle = if (subtitleID != UNSET) resources.getString(subtitleID) else ""
    }

    var label: String = ""
    /**
     * NO_POSITION marks an item with no adapter position yet.
     */
    var position: Int = RecyclerView.NO_POSITION
    var width: Int = UNSET
    var height: Int = UNSET
}
